/*
 * Binding for the layout dialog_resolve_failed_messages (lists the notes left on a failed
 * shipment). Its fields are the views of the layout, found by id when the layout is inflated.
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
 * Parent type for the dialog_resolve_failed_messages binding; it holds the done button and a
 * RecyclerView as final fields.
 */
public abstract class DialogResolveFailedMessagesBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonDone;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShipmentItems;

    /**
     * Called by the subclass with the views from its slots and a local field count of 0.
     */
    protected DialogResolveFailedMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonDone
        , androidx.recyclerview.widget.RecyclerView rvShipmentItems
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.rvShipmentItems = rvShipmentItems;
    }

    @NonNull
    public static DialogResolveFailedMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the root is added to the given parent
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogResolveFailedMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_resolve_failed_messages; the binding comes back already built
        // for the inflated root.
        return ViewDataBinding.<DialogResolveFailedMessagesBinding>inflateInternal(inflater, R.layout.dialog_resolve_failed_messages, root, attachToRoot, component);
    }

    @NonNull
    public static DialogResolveFailedMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogResolveFailedMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogResolveFailedMessagesBinding>inflateInternal(inflater, R.layout.dialog_resolve_failed_messages, null, false, component);
    }

    @NonNull
    public static DialogResolveFailedMessagesBinding bind(@NonNull View view) {
        // Binds a view that is already the root of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogResolveFailedMessagesBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view already carries a binding, that binding is reused, so repeated calls do not
        // look up the views again.
        return (DialogResolveFailedMessagesBinding)bind(component, view, R.layout.dialog_resolve_failed_messages);
    }
}
