/*
 * Binding for the layout fragment_reports (the customer COD reports, one report type per page).
 * Its fields are the views of the layout, found by id when the layout is inflated.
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
 * Each public final field holds one view of the report screen, set once in the constructor from
 * the views the concrete subclass maps. Callers obtain an instance through the static inflate and
 * bind methods, which return the subclass registered for R.layout.fragment_reports.
 */
public abstract class FragmentReportsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonCancelSearch;

    /**
     * buttonDateFilter is typed as a LinearLayout, so the whole row acts as the button and its
     * children are not reachable through this field.
     */
    @NonNull
    public final android.widget.LinearLayout buttonDateFilter;

    @NonNull
    public final android.widget.ImageView buttonLeftArrow;

    /**
     * buttonPrintExcel is a TextView, not an ImageView like buttonPrintPdf, so any label shown on
     * it is text.
     */
    @NonNull
    public final android.widget.TextView buttonPrintExcel;

    @NonNull
    public final android.widget.ImageView buttonPrintPdf;

    @NonNull
    public final android.widget.ImageView buttonRightArrow;

    @NonNull
    public final android.widget.ImageView buttonShowSearchBar;

    @NonNull
    public final android.widget.LinearLayout containerCodSumValues;

    /**
     * containerSearchControls groups the search EditText and its cancel button. Its visibility is
     * the natural place to show or hide both at once.
     */
    @NonNull
    public final android.widget.LinearLayout containerSearchControls;

    /**
     * dotsIndicator uses the project's DotsIndicator view type. Only the type is fixed here, and
     * how it draws is defined in that class.
     */
    @NonNull
    public final com.jaltato.customer.utils.customViews.DotsIndicator dotsIndicator;

    @NonNull
    public final android.widget.EditText etSearchReports;

    /**
     * refreshLayoutReports wraps the package list. The pull-to-refresh gesture and spinner state
     * are driven through this SwipeRefreshLayout.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutReports;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReportPackages;

    @NonNull
    public final android.widget.TextView textCodSum;

    @NonNull
    public final android.widget.TextView textCostSum;

    @NonNull
    public final android.widget.TextView textReportTypeHeader;

    /**
     * toolbarMain is the binding of the included toolbar layout, reached as a nested binding
     * rather than a view.
     */
    @NonNull
    public final ToolbarMainBinding toolbarMain;

    /**
     * The arguments follow the field declaration order, which is alphabetical, and not the slot
     * numbers in the subclass. The subclass must pass the views in this exact order for each field
     * to get its matching view.
     */
    protected FragmentReportsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonCancelSearch
        , android.widget.LinearLayout buttonDateFilter
        , android.widget.ImageView buttonLeftArrow
        , android.widget.TextView buttonPrintExcel
        , android.widget.ImageView buttonPrintPdf
        , android.widget.ImageView buttonRightArrow
        , android.widget.ImageView buttonShowSearchBar
        , android.widget.LinearLayout containerCodSumValues
        , android.widget.LinearLayout containerSearchControls
        , com.jaltato.customer.utils.customViews.DotsIndicator dotsIndicator
        , android.widget.EditText etSearchReports
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutReports
        , androidx.recyclerview.widget.RecyclerView rvReportPackages
        , android.widget.TextView textCodSum
        , android.widget.TextView textCostSum
        , android.widget.TextView textReportTypeHeader
        , ToolbarMainBinding toolbarMain
    ) {
        // The local field count is forwarded to ViewDataBinding, and the subclass passes 0 because
        // nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancelSearch = buttonCancelSearch;
        this.buttonDateFilter = buttonDateFilter;
        this.buttonLeftArrow = buttonLeftArrow;
        this.buttonPrintExcel = buttonPrintExcel;
        this.buttonPrintPdf = buttonPrintPdf;
        this.buttonRightArrow = buttonRightArrow;
        this.buttonShowSearchBar = buttonShowSearchBar;
        this.containerCodSumValues = containerCodSumValues;
        this.containerSearchControls = containerSearchControls;
        this.dotsIndicator = dotsIndicator;
        this.etSearchReports = etSearchReports;
        this.refreshLayoutReports = refreshLayoutReports;
        this.rvReportPackages = rvReportPackages;
        this.textCodSum = textCodSum;
        this.textCostSum = textCostSum;
        this.textReportTypeHeader = textReportTypeHeader;
        this.toolbarMain = toolbarMain;
    }

    /**
     * Uses the default component. A non-null root supplies layout params, and attachToRoot decides
     * whether the tree is also added to root.
     */
    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.fragment_reports with the given component and returns the
     * binding built for it.
     */
    @NonNull
    @Deprecated
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned getRoot() to a container
     * itself.
     */
    @NonNull
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and attachToRoot false, so the result matches the one-argument overload
     * apart from the component.
     */
    @NonNull
    @Deprecated
    public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
    }

    /**
     * Wraps a tree already inflated from fragment_reports, using the default component. The view
     * should be that layout's root.
     */
    @NonNull
    public static FragmentReportsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout id down to FragmentReportsBinding.
     */
    @NonNull
    @Deprecated
    public static FragmentReportsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReportsBinding)bind(component, view, R.layout.fragment_reports);
    }
}
