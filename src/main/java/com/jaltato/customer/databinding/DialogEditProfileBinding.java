/*
 * Binding for the layout dialog_edit_profile (the customer edits name, mobile and business name).
 * Its fields are the views of the layout, found by id when the layout is inflated.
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
 * Gives typed, final access to the six views of the profile dialog: cancel and save buttons, three
 * outlined form fields and a switch. Callers use the static inflate or bind methods, because the
 * class is abstract and only a subclass can call the protected constructor with the views. The
 * overloads without a component add DataBindingUtil.getDefaultComponent() and fall through to the
 * deprecated versions. Those resolve R.layout.dialog_edit_profile through ViewDataBinding.
 */
public abstract class DialogEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonSave;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etBusinessName;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etMobileNumber;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etUserName;

    /**
     * A SwitchCompat, so its checked state is read and set through the switch API, unlike the
     * three text fields above it.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchShowSenderAddressInAwb;

    /**
     * The views arrive after the superclass arguments, in field declaration order; reordering them
     * would bind views to the wrong fields.
     */
    protected DialogEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonSave
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etBusinessName
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etMobileNumber
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etUserName
        , androidx.appcompat.widget.SwitchCompat switchShowSenderAddressInAwb
    ) {
        // Must come first, because Java requires super(...) before the final fields can be
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.etBusinessName = etBusinessName;
        this.etMobileNumber = etMobileNumber;
        this.etUserName = etUserName;
        this.switchShowSenderAddressInAwb = switchShowSenderAddressInAwb;
    }

    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight through. With a null root, the inflated view takes
        // no layout params from a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated form with an explicit, possibly null component; it always inflates
        // dialog_edit_profile.
        return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, null, false, component);
    }

    @NonNull
    public static DialogEditProfileBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_edit_profile instead of building a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a base ViewDataBinding, so it is cast to this type.
        return (DialogEditProfileBinding)bind(component, view, R.layout.dialog_edit_profile);
    }
}
