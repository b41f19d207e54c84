/*
 * Binding for the layout item_user (an employee card in the admin users list). Its fields are the
 * views of the layout, found by id when the layout is inflated.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Besides plain views, holds three bindings of the included item_package_property layout, for
 * email, hub and phone, so callers can reach the views inside each include.
 */
public abstract class ItemUserBinding extends ViewDataBinding {

    @NonNull
    public final ItemPackagePropertyBinding itemUserEmail;

    @NonNull
    public final ItemPackagePropertyBinding itemUserHub;

    @NonNull
    public final ItemPackagePropertyBinding itemUserPhone;

    @NonNull
    public final android.widget.TextView textName;

    @NonNull
    public final android.widget.TextView textRole;

    @NonNull
    public final android.widget.ImageView textViewOptions;

    /**
     * Included bindings and views are taken in alphabetical field order and stored as given; the
     * subclass passes 3 as _localFieldCount, one per included binding it observes.
     */
    protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemPackagePropertyBinding itemUserEmail
        , ItemPackagePropertyBinding itemUserHub
        , ItemPackagePropertyBinding itemUserPhone
        , android.widget.TextView textName
        , android.widget.TextView textRole
        , android.widget.ImageView textViewOptions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemUserEmail = itemUserEmail;
        this.itemUserHub = itemUserHub;
        this.itemUserPhone = itemUserPhone;
        this.textName = textName;
        this.textRole = textRole;
        this.textViewOptions = textViewOptions;
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
    }

    @NonNull
    public static ItemUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemUserBinding)bind(component, view, R.layout.item_user);
    }
}
