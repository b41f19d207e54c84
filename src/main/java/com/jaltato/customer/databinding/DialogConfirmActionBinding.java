/*
 * Binding for the layout dialog_confirm_action (a message with confirm and cancel buttons). Its
 * fields are the views of the layout, found by id when the layout is inflated.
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

public abstract class DialogConfirmActionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonConfirm;

    /**
     * No method here writes to textMessage or any other field after construction, so its text
     * comes from the layout or from callers.
     */
    @NonNull
    public final android.widget.TextView textMessage;

    /**
     * A subclass calls this after mapBindings has found the views, passing them in this order;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected DialogConfirmActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonConfirm
        , android.widget.TextView textMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.textMessage = textMessage;
    }

    @NonNull
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and passes on to the overload with the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument types the result without a cast; the inflated view joins root
        // only when attachToRoot is true.
        return ViewDataBinding.<DialogConfirmActionBinding>inflateInternal(inflater, R.layout.dialog_confirm_action, root, attachToRoot, component);
    }

    @NonNull
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null parent and attachToRoot false, through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root view is returned detached, and the caller must add it to a
        // container.
        return ViewDataBinding.<DialogConfirmActionBinding>inflateInternal(inflater, R.layout.dialog_confirm_action, null, false, component);
    }

    @NonNull
    public static DialogConfirmActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogConfirmActionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_confirm_action.
        return (DialogConfirmActionBinding)bind(component, view, R.layout.dialog_confirm_action);
    }
}
