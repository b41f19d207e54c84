/*
 * Binding for the layout item_report_package (one package of a COD report). Its fields are the
 * views of the layout, found by id when the layout is inflated.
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
 * Builds the report card from six nested ItemPackagePropertyBinding rows plus three plain
 * TextViews. The nested rows are bindings, not views; their own views are reached through their
 * fields and getRoot.
 */
public abstract class ItemReportPackageBinding extends ViewDataBinding {

    /**
     * A nested row binding for an included item_package_property layout. The implementation sets
     * its icon and turns its copy button on.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemDetailBarcode;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailCreatedDate;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailInvoice;

    @NonNull
    public final ItemPackagePropertyBinding itemDetailLocation;

    /**
     * Set up in the implementation with an icon but no copy flag, so this row's copy button stays
     * hidden.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverName;

    /**
     * The implementation turns this row's copy button on, along with the one in itemDetailBarcode.
     */
    @NonNull
    public final ItemPackagePropertyBinding itemDetailReceiverPhone;

    /**
     * A plain TextView with no bound value; callers write the amount text directly.
     */
    @NonNull
    public final android.widget.TextView textCodAmount;

    @NonNull
    public final android.widget.TextView textCostAmount;

    @NonNull
    public final android.widget.TextView textPackageStatus;

    /**
     * The implementation passes 6 as the local field count, one for each nested row, and resolves
     * the nested bindings from the slots of the included layouts.
     */
    protected ItemReportPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemPackagePropertyBinding itemDetailBarcode
        , ItemPackagePropertyBinding itemDetailCreatedDate
        , ItemPackagePropertyBinding itemDetailInvoice
        , ItemPackagePropertyBinding itemDetailLocation
        , ItemPackagePropertyBinding itemDetailReceiverName
        , ItemPackagePropertyBinding itemDetailReceiverPhone
        , android.widget.TextView textCodAmount
        , android.widget.TextView textCostAmount
        , android.widget.TextView textPackageStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDetailBarcode = itemDetailBarcode;
        this.itemDetailCreatedDate = itemDetailCreatedDate;
        this.itemDetailInvoice = itemDetailInvoice;
        this.itemDetailLocation = itemDetailLocation;
        this.itemDetailReceiverName = itemDetailReceiverName;
        this.itemDetailReceiverPhone = itemDetailReceiverPhone;
        this.textCodAmount = textCodAmount;
        this.textCostAmount = textCostAmount;
        this.textPackageStatus = textPackageStatus;
    }

    @NonNull
    public static ItemReportPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true the card is added to root;
        // with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_report_package; the nested rows come from the
        // layout's includes and are created along with it.
        return ViewDataBinding.<ItemReportPackageBinding>inflateInternal(inflater, R.layout.item_report_package, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so no parent layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemReportPackageBinding>inflateInternal(inflater, R.layout.item_report_package, null, false, component);
    }

    @NonNull
    public static ItemReportPackageBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_report_package, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // Takes the view and the layout id R.layout.item_report_package and casts the result to
        // this type.
        return (ItemReportPackageBinding)bind(component, view, R.layout.item_report_package);
    }
}
