/*
 * Binding for the layout dialog_resolve_failed_shipment (sends a note that resolves a failed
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
 * Parent type for the dialog_resolve_failed_shipment binding. It exposes the cancel and done
 * buttons and the notes EditText as final fields, set once at construction.
 */
public abstract class DialogResolveFailedShipmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonDone;

    @NonNull
    public final android.widget.EditText etNotes;

    /**
     * Fields are assigned in parameter order, so a subclass must pass the cancel button, then the
     * done button, then the notes field.
     */
    protected DialogResolveFailedShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonDone
        , android.widget.EditText etNotes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.etNotes = etNotes;
    }

    @NonNull
    public static DialogResolveFailedShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when false, root is used
        // only for layout params. Either way the binding is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogResolveFailedShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_resolve_failed_shipment through inflateInternal with the given
        // component, which may be null.
        return ViewDataBinding.<DialogResolveFailedShipmentBinding>inflateInternal(inflater, R.layout.dialog_resolve_failed_shipment, root, attachToRoot, component);
    }

    @NonNull
    public static DialogResolveFailedShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, equivalent to passing null and false to the form above.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogResolveFailedShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogResolveFailedShipmentBinding>inflateInternal(inflater, R.layout.dialog_resolve_failed_shipment, null, false, component);
    }

    @NonNull
    public static DialogResolveFailedShipmentBinding bind(@NonNull View view) {
        // Looks up or creates the binding for an existing root, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogResolveFailedShipmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already stored on the view when there is one; otherwise it builds
        // one for this layout.
        return (DialogResolveFailedShipmentBinding)bind(component, view, R.layout.dialog_resolve_failed_shipment);
    }
}
