/*
 * Binding for the layout dialog_edit_cod (a request to change the COD amount of a shipment). The
 * included property rows get their icons on the first binding pass. Its fields are the views of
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
 * This is the type that callers hold for the edit-COD dialog. Six of its fields are child bindings
 * for repeated property rows, and the others are plain views.
 */
public abstract class DialogEditCodBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonSendEditCodRequest;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etCodValue;

    /**
     * Each itemDetail field is the binding of one included item_package_property row. Its views
     * and setters, such as setItemSrc, belong to that child binding.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemDetailComment;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailCreatedDate;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailInvoice;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailLocation;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverName;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailShipmentId;

    /**
     * The three TextViews are found by id only; this binding assigns them no text of its own.
     */
    @NonNull
    public final android.widget.TextView textCodAmount;

    @NonNull
    public final android.widget.TextView textPackageStatus;

    @NonNull
    public final android.widget.TextView textPriceAmount;

    /**
     * The views and child bindings come from the subclass already cast. The order of these
     * parameters is fixed and is separate from the order of the slots.
     */
    protected DialogEditCodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonSendEditCodRequest
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etCodValue
        , ItemPackagePropertyBinding itemDetailComment
        , ItemPackagePropertyBinding itemDetailCreatedDate
        , ItemPackagePropertyBinding itemDetailInvoice
        , ItemPackagePropertyBinding itemDetailLocation
        , ItemPackagePropertyBinding itemDetailReceiverName
        , ItemPackagePropertyBinding itemDetailShipmentId
        , android.widget.TextView textCodAmount
        , android.widget.TextView textPackageStatus
        , android.widget.TextView textPriceAmount
    ) {
        // _localFieldCount lets the base class observe the included bindings as local fields; the
        // subclass passes 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonSendEditCodRequest = buttonSendEditCodRequest;
        this.etCodValue = etCodValue;
        this.itemDetailComment = itemDetailComment;
        this.itemDetailCreatedDate = itemDetailCreatedDate;
        this.itemDetailInvoice = itemDetailInvoice;
        this.itemDetailLocation = itemDetailLocation;
        this.itemDetailReceiverName = itemDetailReceiverName;
        this.itemDetailShipmentId = itemDetailShipmentId;
        this.textCodAmount = textCodAmount;
        this.textPackageStatus = textPackageStatus;
        this.textPriceAmount = textPriceAmount;
    }

    /**
     * Uses the default component. With attachToRoot false, root only contributes layout
     * parameters.
     */
    @NonNull
    public static DialogEditCodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditCodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_edit_cod, and through it the six included rows, and
        // returns the binding for the layout.
        return ViewDataBinding.<DialogEditCodBinding>inflateInternal(inflater, R.layout.dialog_edit_cod, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditCodBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditCodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the view tree comes back detached.
        return ViewDataBinding.<DialogEditCodBinding>inflateInternal(inflater, R.layout.dialog_edit_cod, null, false, component);
    }

    @NonNull
    public static DialogEditCodBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from dialog_edit_cod instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditCodBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is built, and the cast relies on that class
        // being this one.
        return (DialogEditCodBinding)bind(component, view, R.layout.dialog_edit_cod);
    }
}
