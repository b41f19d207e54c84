/*
 * Binding for the layout item_cod_customer (a customer card in the admin COD reports). Its fields
 * are the views of the layout, found by id when the layout is inflated.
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
 * Holds one public final field per view of the customer card, assigned once in the constructor.
 * Two of the fields are nested bindings of the same included property layout. Callers obtain
 * instances through the static inflate and bind methods for R.layout.item_cod_customer.
 */
public abstract class ItemCodCustomerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonPrintPdf;

    /**
     * itemDetailCustomerName is an included item_package_property binding, not a view. Its icon
     * and text are set through that binding's own setters.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemDetailCustomerName;

    /**
     * itemDetailLocation is a second, separate instance of the same included layout as
     * itemDetailCustomerName.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemDetailLocation;

    @NonNull
    public final android.widget.TextView textCost;

    @NonNull
    public final android.widget.TextView textTotalCodWithoutCost;

    @NonNull
    public final android.widget.TextView textTotalPackagesNumber;

    @NonNull
    public final android.widget.TextView textTotalReceivedCod;

    /**
     * textViewOptions is typed as an ImageView despite its name, so it shows a drawable and not
     * text.
     */
    @NonNull
    public final android.widget.ImageView textViewOptions;

    /**
     * The arguments follow the field declaration order, and the subclass passes the slot values in
     * this same order.
     */
    protected ItemCodCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonPrintPdf
        , ItemPackagePropertyBinding itemDetailCustomerName
        , ItemPackagePropertyBinding itemDetailLocation
        , android.widget.TextView textCost
        , android.widget.TextView textTotalCodWithoutCost
        , android.widget.TextView textTotalPackagesNumber
        , android.widget.TextView textTotalReceivedCod
        , android.widget.ImageView textViewOptions
    ) {
        // The subclass passes 2 here, so that the two included bindings can be tracked as local
        // fields 0 and 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrintPdf = buttonPrintPdf;
        this.itemDetailCustomerName = itemDetailCustomerName;
        this.itemDetailLocation = itemDetailLocation;
        this.textCost = textCost;
        this.textTotalCodWithoutCost = textTotalCodWithoutCost;
        this.textTotalPackagesNumber = textTotalPackagesNumber;
        this.textTotalReceivedCod = textTotalReceivedCod;
        this.textViewOptions = textViewOptions;
    }

    @NonNull
    public static ItemCodCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. A non-null root supplies the layout params, and attachToRoot
        // decides whether the card is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCodCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_cod_customer and returns the binding created for
        // it.
        return ViewDataBinding.<ItemCodCustomerBinding>inflateInternal(inflater, R.layout.item_cod_customer, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCodCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. This suits list items that the caller attaches itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCodCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attachToRoot along with the given component.
        return ViewDataBinding.<ItemCodCustomerBinding>inflateInternal(inflater, R.layout.item_cod_customer, null, false, component);
    }

    @NonNull
    public static ItemCodCustomerBinding bind(@NonNull View view) {
        // Binds a card tree that is already inflated, using the default component. The view should
        // be the card's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCodCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind finds for this layout id down to the
        // abstract type.
        return (ItemCodCustomerBinding)bind(component, view, R.layout.item_cod_customer);
    }
}
