/*
 * Declares the binding for the shipment status bottom sheet: a done button, a reset text view and
 * eighteen StatusSelector views, all held as final fields set once by the constructor. Every
 * static inflate and bind entry point resolves to R.layout.bottom_sheet_shipment_status through
 * ViewDataBinding. The overloads without a component supply DataBindingUtil's default component,
 * while the deprecated overloads accept one explicitly.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.StatusSelector;

public abstract class BottomSheetShipmentStatusBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonDone;

    /**
     * Typed as TextView rather than Button, so only TextView members are available on it.
     */
    @NonNull
    public final TextView buttonReset;

    @NonNull
    public final StatusSelector selectorAll;

    @NonNull
    public final StatusSelector selectorBeingProcessed;

    @NonNull
    public final StatusSelector selectorBrought;

    @NonNull
    public final StatusSelector selectorCancelled;

    @NonNull
    public final StatusSelector selectorCompleted;

    @NonNull
    public final StatusSelector selectorDamaged;

    @NonNull
    public final StatusSelector selectorDelivered;

    @NonNull
    public final StatusSelector selectorDraft;

    @NonNull
    public final StatusSelector selectorFailed;

    @NonNull
    public final StatusSelector selectorInCar;

    @NonNull
    public final StatusSelector selectorInProgress;

    @NonNull
    public final StatusSelector selectorLost;

    @NonNull
    public final StatusSelector selectorOutForDelivery;

    @NonNull
    public final StatusSelector selectorPending;

    @NonNull
    public final StatusSelector selectorPostponed;

    @NonNull
    public final StatusSelector selectorReturned;

    @NonNull
    public final StatusSelector selectorReturnedAndReceived;

    @NonNull
    public final StatusSelector selectorSwapped;

    /**
     * The local field count goes straight to ViewDataBinding to size the observed fields. The
     * views arrive in parameter order from a concrete subclass and are assigned once, since every
     * field is final.
     */
    protected BottomSheetShipmentStatusBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonDone, TextView buttonReset, StatusSelector selectorAll,
        StatusSelector selectorBeingProcessed, StatusSelector selectorBrought,
        StatusSelector selectorCancelled, StatusSelector selectorCompleted,
        StatusSelector selectorDamaged, StatusSelector selectorDelivered,
        StatusSelector selectorDraft, StatusSelector selectorFailed, StatusSelector selectorInCar,
        StatusSelector selectorInProgress, StatusSelector selectorLost,
        StatusSelector selectorOutForDelivery, StatusSelector selectorPending,
        StatusSelector selectorPostponed, StatusSelector selectorReturned,
        StatusSelector selectorReturnedAndReceived, StatusSelector selectorSwapped) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.buttonReset = buttonReset;
        this.selectorAll = selectorAll;
        this.selectorBeingProcessed = selectorBeingProcessed;
        this.selectorBrought = selectorBrought;
        this.selectorCancelled = selectorCancelled;
        this.selectorCompleted = selectorCompleted;
        this.selectorDamaged = selectorDamaged;
        this.selectorDelivered = selectorDelivered;
        this.selectorDraft = selectorDraft;
        this.selectorFailed = selectorFailed;
        this.selectorInCar = selectorInCar;
        this.selectorInProgress = selectorInProgress;
        this.selectorLost = selectorLost;
        this.selectorOutForDelivery = selectorOutForDelivery;
        this.selectorPending = selectorPending;
        this.selectorPostponed = selectorPostponed;
        this.selectorReturned = selectorReturned;
        this.selectorReturnedAndReceived = selectorReturnedAndReceived;
        this.selectorSwapped = selectorSwapped;
    }

    /**
     * Delegates to the component overload with DataBindingUtil's default component. When
     * attachToRoot is true, the inflated layout is added to root.
     */
    @NonNull
    public static BottomSheetShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the fixed layout id through inflateInternal, using root for layout parameters and
     * optionally attaching to it.
     */
    @NonNull
    @Deprecated
    public static BottomSheetShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetShipmentStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_status, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static BottomSheetShipmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false for attachToRoot, so the returned view has no parent until
        // the caller adds it.
        return ViewDataBinding.<BottomSheetShipmentStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_status, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one, using the default component.
     */
    public static BottomSheetShipmentStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetShipmentStatusBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from bottom_sheet_shipment_status, because the
        // layout id passed in is fixed.
        return (BottomSheetShipmentStatusBinding)bind(component, view, R.layout.bottom_sheet_shipment_status);
    }
}
