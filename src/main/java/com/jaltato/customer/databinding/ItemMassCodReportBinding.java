/*
 * Binding for the layout item_mass_cod_report (a COD payment report card of the customer). Its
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
 * Abstract holder of the nine views of item_mass_cod_report: a confirm Button, a print ImageView
 * and seven TextViews. The factories below resolve the concrete binding for
 * R.layout.item_mass_cod_report.
 */
public abstract class ItemMassCodReportBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonConfirm;

    /**
     * buttonPrintPdf is typed as an ImageView, not a Button, so callers must treat it as an image
     * view.
     */
    @NonNull
    public final android.widget.ImageView buttonPrintPdf;

    @NonNull
    public final android.widget.TextView textBarcode;

    @NonNull
    public final android.widget.TextView textCostSum;

    @NonNull
    public final android.widget.TextView textCreatedDate;

    @NonNull
    public final android.widget.TextView textNetSum;

    @NonNull
    public final android.widget.TextView textPackagesNumber;

    @NonNull
    public final android.widget.TextView textStatus;

    @NonNull
    public final android.widget.TextView textTotalReceivedCod;

    /**
     * The parameters follow the field order, which is alphabetical by name and not the order of
     * views in the layout. The subclass picks each one from its slot array.
     */
    protected ItemMassCodReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonConfirm
        , android.widget.ImageView buttonPrintPdf
        , android.widget.TextView textBarcode
        , android.widget.TextView textCostSum
        , android.widget.TextView textCreatedDate
        , android.widget.TextView textNetSum
        , android.widget.TextView textPackagesNumber
        , android.widget.TextView textStatus
        , android.widget.TextView textTotalReceivedCod
    ) {
        // The concrete subclass passes 0 for _localFieldCount, as the card observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.buttonPrintPdf = buttonPrintPdf;
        this.textBarcode = textBarcode;
        this.textCostSum = textCostSum;
        this.textCreatedDate = textCreatedDate;
        this.textNetSum = textNetSum;
        this.textPackagesNumber = textPackagesNumber;
        this.textStatus = textStatus;
        this.textTotalReceivedCod = textTotalReceivedCod;
    }

    @NonNull
    public static ItemMassCodReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMassCodReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout params and the card is not added to
        // it.
        return ViewDataBinding.<ItemMassCodReportBinding>inflateInternal(inflater, R.layout.item_mass_cod_report, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMassCodReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without any parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMassCodReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the card is created detached and gets no
        // parent layout params.
        return ViewDataBinding.<ItemMassCodReportBinding>inflateInternal(inflater, R.layout.item_mass_cod_report, null, false, component);
    }

    @NonNull
    public static ItemMassCodReportBinding bind(@NonNull View view) {
        // Calls the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMassCodReportBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_mass_cod_report layout, and the cast takes the
        // result as this type.
        return (ItemMassCodReportBinding)bind(component, view, R.layout.item_mass_cod_report);
    }
}
