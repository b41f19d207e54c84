/*
 * Binding for the layout dialog_force_update (asks the user to update the app). Its fields are the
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
 * Gives typed, final access to the two views of the force-update dialog: a message text and a
 * confirm button. Instances come from the static inflate and bind methods, because only a subclass
 * can reach the protected constructor. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated versions. Those give
 * ViewDataBinding the id R.layout.dialog_force_update.
 */
public abstract class DialogForceUpdateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonConfirm;

    @NonNull
    public final android.widget.TextView textMessage;

    /**
     * The two views come after the superclass arguments, button first and then text, matching the
     * field order.
     */
    protected DialogForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonConfirm
        , android.widget.TextView textMessage
    ) {
        // Runs before the fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.textMessage = textMessage;
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root. Otherwise root only supplies layout
        // params, or nothing if it is null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form with an explicit component; the layout is always dialog_force_update.
        return ViewDataBinding.<DialogForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_force_update, root, attachToRoot, component);
    }

    @NonNull
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view tree that the caller places itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_force_update, null, false, component);
    }

    @NonNull
    public static DialogForceUpdateBinding bind(@NonNull View view) {
        // Binds to an existing dialog_force_update view instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogForceUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Cast needed because ViewDataBinding.bind returns the base type.
        return (DialogForceUpdateBinding)bind(component, view, R.layout.dialog_force_update);
    }
}
