/*
 * Binding for the layout item_customer (a customer card in the admin users list). Its fields are
 * the views of the layout, found by id when the layout is inflated.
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
 * Abstract holder of the item_customer views. The concrete binding fills these fields. The static
 * factories below all go through ViewDataBinding, which resolves the binding for
 * R.layout.item_customer.
 */
public abstract class ItemCustomerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonVerifyCustomer;

    /**
     * The three ItemPackagePropertyBinding fields are bindings of included layouts, not plain
     * views. Each one has its own pending state and its own rebind.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemUserEmail;

    @NonNull
    public final ItemPackagePropertyBinding itemUserLocation;

    @NonNull
    public final ItemPackagePropertyBinding itemUserPhone;

    @NonNull
    public final android.widget.TextView textBusinessName;

    @NonNull
    public final android.widget.TextView textName;

    @NonNull
    public final android.widget.ImageView textViewOptions;

    /**
     * _localFieldCount is the number of observed fields the base class tracks. The concrete
     * subclass passes 3, one for each nested property binding.
     */
    protected ItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonVerifyCustomer
        , ItemPackagePropertyBinding itemUserEmail
        , ItemPackagePropertyBinding itemUserLocation
        , ItemPackagePropertyBinding itemUserPhone
        , android.widget.TextView textBusinessName
        , android.widget.TextView textName
        , android.widget.ImageView textViewOptions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonVerifyCustomer = buttonVerifyCustomer;
        this.itemUserEmail = itemUserEmail;
        this.itemUserLocation = itemUserLocation;
        this.itemUserPhone = itemUserPhone;
        this.textBusinessName = textBusinessName;
        this.textName = textName;
        this.textViewOptions = textViewOptions;
    }

    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls the four-argument form with the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null, so the card is inflated detached and gets no parent layout params.
        return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, null, false, component);
    }

    @NonNull
    public static ItemCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_customer layout, and the cast takes the result
        // as this type.
        return (ItemCustomerBinding)bind(component, view, R.layout.item_customer);
    }
}
