/*
 * Binding for the layout dialog_sender_addresses (picks, searches and adds sender addresses). Its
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
 * Instances come from the static inflate and bind methods, since the constructor is protected;
 * DialogSenderAddressesBindingImpl passes in the five views from its mapped slots.
 */
public abstract class DialogSenderAddressesBinding extends ViewDataBinding {

    /**
     * Taken from slot 3 of the Impl's bindings array. Like the other view fields, it is final and
     * assigned once, so a different view tree needs a new binding.
     */
    @NonNull
    public final android.widget.TextView buttonAddAddress;

    /**
     * Taken from slot 4. The binding attaches no click listener to this button or any other view
     * here.
     */
    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonDone;

    /**
     * Taken from slot 1. The binding reads no text from this field and writes none to it.
     */
    @NonNull
    public final android.widget.EditText etSearch;

    /**
     * Taken from slot 2. The binding only holds the list; it sets no adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSenderAddresses;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The Impl passes 0 because this layout
     * observes no fields.
     */
    protected DialogSenderAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buttonAddAddress
        , android.widget.Button buttonCancel
        , android.widget.Button buttonDone
        , android.widget.EditText etSearch
        , androidx.recyclerview.widget.RecyclerView rvSenderAddresses
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddAddress = buttonAddAddress;
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.etSearch = etSearch;
        this.rvSenderAddresses = rvSenderAddresses;
    }

    @NonNull
    public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component installed through DataBindingUtil, or null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_sender_addresses and returns the binding for
        // it. With attachToRoot false the view is not added to root; root then only supplies
        // layout parameters.
        return ViewDataBinding.<DialogSenderAddressesBinding>inflateInternal(inflater, R.layout.dialog_sender_addresses, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes have no parent to resolve against.
        // The caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSenderAddressesBinding>inflateInternal(inflater, R.layout.dialog_sender_addresses, null, false, component);
    }

    @NonNull
    public static DialogSenderAddressesBinding bind(@NonNull View view) {
        // Maps an already inflated dialog_sender_addresses root instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSenderAddressesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id selecting DialogSenderAddressesBindingImpl for this
        // layout.
        return (DialogSenderAddressesBinding)bind(component, view, R.layout.dialog_sender_addresses);
    }
}
