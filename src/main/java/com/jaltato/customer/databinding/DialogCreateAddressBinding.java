/*
 * Binding for the layout dialog_create_address (creates or edits an address book entry). Its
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

/**
 * This is the type that callers hold. The fields are final and assigned once by the subclass
 * constructor, so each view reference stays fixed for the life of the binding.
 */
public abstract class DialogCreateAddressBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonDone;

    /**
     * This is the binding of the included dropdown layout, not a view itself; the dropdown's own
     * views are reached through it.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownAddresses;

    /**
     * Each form field is the custom OutlinedFormEditText type, so callers use its API and not that
     * of a plain EditText.
     */
    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddress;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddressDescription;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etBusinessName;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etEmail;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etMobileNumber;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etSenderName;

    /**
     * The subclass passes in views that it has already cast from the mapped slot array.
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected DialogCreateAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonDone
        , DropdownListComponentBinding dropdownAddresses
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddress
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddressDescription
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etBusinessName
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etEmail
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etMobileNumber
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etSenderName
    ) {
        // The base constructor must run before the field assignments, because Java requires
        // super() to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.dropdownAddresses = dropdownAddresses;
        this.etAddress = etAddress;
        this.etAddressDescription = etAddressDescription;
        this.etBusinessName = etBusinessName;
        this.etEmail = etEmail;
        this.etMobileNumber = etMobileNumber;
        this.etSenderName = etSenderName;
    }

    /**
     * Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
     * layout parameters, and the dialog view is returned without being attached to it.
     */
    @NonNull
    public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and builds the matching binding. The explicit
        // type argument sets the return type, so no cast is needed here.
        return ViewDataBinding.<DialogCreateAddressBinding>inflateInternal(inflater, R.layout.dialog_create_address, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same path as the three-argument overload but with no parent, so the root view gets no
        // layout parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the view comes back standalone.
        return ViewDataBinding.<DialogCreateAddressBinding>inflateInternal(inflater, R.layout.dialog_create_address, null, false, component);
    }

    @NonNull
    public static DialogCreateAddressBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from dialog_create_address instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCreateAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for the view, and the cast relies on
        // that class being this one.
        return (DialogCreateAddressBinding)bind(component, view, R.layout.dialog_create_address);
    }
}
