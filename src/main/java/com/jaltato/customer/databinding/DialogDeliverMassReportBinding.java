/*
 * Binding for the layout dialog_deliver_mass_report (records how a COD report was paid to the
 * customer). Its fields are the views of the layout, found by id when the layout is inflated.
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
 * This is the type that callers hold. The nine final fields are set once by the subclass
 * constructor and then never reassigned.
 */
public abstract class DialogDeliverMassReportBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCancel;

    @NonNull
    public final android.widget.Button buttonDone;

    /**
     * Typed as a plain View, not a widget, so only View methods such as click listeners and
     * visibility are available on it.
     */
    @NonNull
    public final android.view.View deliveryDateOverlay;

    /**
     * This is the binding of an included dropdown layout, not a view; the views inside it are
     * reached through this binding.
     */
    @NonNull
    public final DropdownListComponentBinding dropdownPaymentTypes;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etDeliveryDate;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etDocumentNumber;

    @NonNull
    public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etPaymentType;

    /**
     * Also a plain View, held only by its id like deliveryDateOverlay.
     */
    @NonNull
    public final android.view.View paymentTypeDropdownOverlay;

    /**
     * This is the AppCompat SwitchCompat, so its checked state is read through the AppCompat
     * widget and not through the platform Switch.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchPrintReport;

    /**
     * The views arrive already cast from the slot array of the subclass. Their order here differs
     * from the slot order, so the two lists must change together.
     */
    protected DialogDeliverMassReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonCancel
        , android.widget.Button buttonDone
        , android.view.View deliveryDateOverlay
        , DropdownListComponentBinding dropdownPaymentTypes
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etDeliveryDate
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etDocumentNumber
        , com.jaltato.customer.utils.customViews.OutlinedFormEditText etPaymentType
        , android.view.View paymentTypeDropdownOverlay
        , androidx.appcompat.widget.SwitchCompat switchPrintReport
    ) {
        // super() must come first; it stores the component and root and sizes the tracking of
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonDone = buttonDone;
        this.deliveryDateOverlay = deliveryDateOverlay;
        this.dropdownPaymentTypes = dropdownPaymentTypes;
        this.etDeliveryDate = etDeliveryDate;
        this.etDocumentNumber = etDocumentNumber;
        this.etPaymentType = etPaymentType;
        this.paymentTypeDropdownOverlay = paymentTypeDropdownOverlay;
        this.switchPrintReport = switchPrintReport;
    }

    /**
     * Fills in the default DataBindingComponent. When root is given with attachToRoot false, only
     * its layout parameters are used.
     */
    @NonNull
    public static DialogDeliverMassReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeliverMassReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_deliver_mass_report and returns the binding made for
        // that layout, typed through the explicit type argument.
        return ViewDataBinding.<DialogDeliverMassReportBinding>inflateInternal(inflater, R.layout.dialog_deliver_mass_report, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDeliverMassReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root has no layout parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeliverMassReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the caller gets an unattached view tree.
        return ViewDataBinding.<DialogDeliverMassReportBinding>inflateInternal(inflater, R.layout.dialog_deliver_mass_report, null, false, component);
    }

    @NonNull
    public static DialogDeliverMassReportBinding bind(@NonNull View view) {
        // Builds a binding over a view that was already inflated from this layout, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeliverMassReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class that is built, and the cast depends on that class
        // being this one.
        return (DialogDeliverMassReportBinding)bind(component, view, R.layout.dialog_deliver_mass_report);
    }
}
