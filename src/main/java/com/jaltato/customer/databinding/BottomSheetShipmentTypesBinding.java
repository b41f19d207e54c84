/*
 * Exposes the shipment types bottom sheet's done button, reset label and five StatusSelector
 * choices as final fields. Static inflate and bind methods go through ViewDataBinding for
 * R.layout.bottom_sheet_shipment_types. A concrete subclass fills the fields through the protected
 * constructor, and this class itself holds no variables and sets no view state.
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

public abstract class BottomSheetShipmentTypesBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonDone;
    /**
     * Typed as TextView, unlike buttonDone, so only TextView methods are available on it.
     */
    @NonNull
    public final TextView buttonReset;
    /**
     * selectorAll sits beside the four specific type selectors, and nothing here links them; any
     * rule between "all" and the others is left to callers.
     */
    @NonNull
    public final StatusSelector selectorAll;
    @NonNull
    public final StatusSelector selectorCod;
    @NonNull
    public final StatusSelector selectorExchange;
    @NonNull
    public final StatusSelector selectorPickup;
    @NonNull
    public final StatusSelector selectorPrepaid;

    /**
     * The parameter order is buttonDone, buttonReset, then the selectors alphabetically, which
     * differs from their slot numbers in the layout. All five selectors share one type, so a
     * swapped argument would still compile.
     */
    protected BottomSheetShipmentTypesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonDone, TextView buttonReset, StatusSelector selectorAll,
        StatusSelector selectorCod, StatusSelector selectorExchange, StatusSelector selectorPickup,
        StatusSelector selectorPrepaid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDone = buttonDone;
        this.buttonReset = buttonReset;
        this.selectorAll = selectorAll;
        this.selectorCod = selectorCod;
        this.selectorExchange = selectorExchange;
        this.selectorPickup = selectorPickup;
        this.selectorPrepaid = selectorPrepaid;
    }

    @NonNull
    public static BottomSheetShipmentTypesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetShipmentTypesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<BottomSheetShipmentTypesBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_types, null, false, component);
    }

    @NonNull
    public static BottomSheetShipmentTypesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root gives the inflated view layout params for that parent; attachToRoot
        // controls whether it is also added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetShipmentTypesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetShipmentTypesBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_types, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetShipmentTypesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetShipmentTypesBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view's layout is bottom_sheet_shipment_types.
        return (BottomSheetShipmentTypesBinding)bind(component, view, R.layout.bottom_sheet_shipment_types);
    }
}
