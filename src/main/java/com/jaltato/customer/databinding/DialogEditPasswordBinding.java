/*
 * Binding for the layout dialog_edit_password (the customer changes the password). Its fields are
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
 * Gives typed, final access to the five views of the password dialog: two buttons and three
 * outlined form fields for the old, new and repeated password. Instances come only from the static
 * inflate and bind methods; the abstract class and protected constructor leave it to a subclass to
 * pass the views in. Overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated versions. Those hand R.layout.dialog_edit_password to
 * ViewDataBinding.
 */
public abstract class DialogEditPasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonSave;

    /**
     * The three password fields share the custom OutlinedFormEditText type rather than a platform
     * EditText.
     */
    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etNewPassword;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etOldPassword;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etRepeatedPassword;

    /**
     * The views follow the three superclass arguments in the order the fields are declared; a
     * subclass must keep that order when it calls this constructor.
     */
    protected DialogEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonSave
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etNewPassword
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etOldPassword
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etRepeatedPassword
    ) {
        // Runs before the final fields are set, because the superclass has to be initialised
        // first.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etRepeatedPassword = etRepeatedPassword;
    }

    @NonNull
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot pass through unchanged to the
        // layout inflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated because it takes an explicit component; the layout id is hard-wired to
        // dialog_edit_password.
        return ViewDataBinding.<DialogEditPasswordBinding>inflateInternal(inflater, R.layout.dialog_edit_password, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view is detached and the caller places it, for
        // example as dialog content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogEditPasswordBinding>inflateInternal(inflater, R.layout.dialog_edit_password, null, false, component);
    }

    @NonNull
    public static DialogEditPasswordBinding bind(@NonNull View view) {
        // Binds to an existing view tree of this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base ViewDataBinding returned by the library to this type.
        return (DialogEditPasswordBinding)bind(component, view, R.layout.dialog_edit_password);
    }
}
