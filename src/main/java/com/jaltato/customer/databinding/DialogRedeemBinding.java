/*
 * Binding for the layout dialog_redeem (redeems wallet points for an amount). Its fields are the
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
 * Parent type for the dialog_redeem binding. It exposes the done button and the amount field, an
 * OutlinedFormEditText from the app's custom views, as final fields.
 */
public abstract class DialogRedeemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonDone;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etAmount;

    /**
     * The subclass supplies both views from its mapBindings slots, along with 0 observed fields.
     */
    protected DialogRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonDone
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.etAmount = etAmount;
    }

    @NonNull
    public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component path; attachToRoot decides whether the inflated root is added to root
        // or only takes layout params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_redeem and has DataBindingUtil create the
        // matching binding for its root.
        return ViewDataBinding.<DialogRedeemBinding>inflateInternal(inflater, R.layout.dialog_redeem, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attaching, the same as calling the three-argument form with null and
        // false.
        return ViewDataBinding.<DialogRedeemBinding>inflateInternal(inflater, R.layout.dialog_redeem, null, false, component);
    }

    @NonNull
    public static DialogRedeemBinding bind(@NonNull View view) {
        // Wraps a root inflated some other way, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRedeemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns any binding already stored on the view instead of building a second one.
        return (DialogRedeemBinding)bind(component, view, R.layout.dialog_redeem);
    }
}
