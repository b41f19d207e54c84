/*
 * Binding for the layout item_dropdown (one row of a dropdown list). Its fields are the views of
 * the layout, found by id when the layout is inflated.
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
 * Abstract holder of the two title views of item_dropdown. The factories below resolve the
 * concrete binding for R.layout.item_dropdown.
 */
public abstract class ItemDropdownBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textSecondaryTitle;

    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * The concrete subclass passes 0 for _localFieldCount, as this layout observes nothing.
     */
    protected ItemDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textSecondaryTitle
        , android.widget.TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textSecondaryTitle = textSecondaryTitle;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Calls the four-argument form with the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only lends layout params and the row is not added
        // to it.
        return ViewDataBinding.<ItemDropdownBinding>inflateInternal(inflater, R.layout.item_dropdown, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and gets no parent layout params.
        return ViewDataBinding.<ItemDropdownBinding>inflateInternal(inflater, R.layout.item_dropdown, null, false, component);
    }

    @NonNull
    public static ItemDropdownBinding bind(@NonNull View view) {
        // Calls the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDropdownBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_dropdown layout, and the cast takes the result
        // as this type.
        return (ItemDropdownBinding)bind(component, view, R.layout.item_dropdown);
    }
}
