/*
 * Binding for the layout fragment_admin_reports (the accountant COD reports, one stage per page).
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
 * FragmentAdminReportsBindingImpl supplies all thirteen fields from its mapped slots. The
 * protected constructor leaves the static inflate and bind methods as the way to get an instance.
 */
public abstract class FragmentAdminReportsBinding extends ViewDataBinding {

    /**
     * From slot 11 of the Impl. Like every field here, it is final and assigned once in the
     * constructor.
     */
    @NonNull
    public final android.widget.ImageView buttonCancelSearch;

    /**
     * A LinearLayout taken from slot 7, not a Button. The binding attaches no listener to it or to
     * any other view.
     */
    @NonNull
    public final android.widget.LinearLayout buttonDateFilter;

    /**
     * The two arrow images come from slots 2 and 5. The header text (slot 3) and the dots
     * indicator (slot 4) lie between them in the id list.
     */
    @NonNull
    public final android.widget.ImageView buttonLeftArrow;

    @NonNull
    public final android.widget.ImageView buttonRightArrow;

    /**
     * Slot 6. Showing or hiding containerSearchControls (slot 9) is left to the caller; the
     * binding changes no visibility.
     */
    @NonNull
    public final android.widget.ImageView buttonShowSearchBar;

    @NonNull
    public final android.widget.LinearLayout containerSearchControls;

    /**
     * A DotsIndicator from the app's customViews package. The binding only holds it and never
     * configures it.
     */
    @NonNull
    public final com.jaltato.customer.utils.customViews.DotsIndicator dotsIndicator;

    /**
     * Slot 10. The binding neither reads nor writes its text.
     */
    @NonNull
    public final android.widget.EditText etSearchReports;

    /**
     * Slot 12. Refresh listeners and the refreshing state are set by the caller, not by this
     * binding.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutReports;

    /**
     * Slot 13. The binding sets no adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReportPackages;

    @NonNull
    public final android.widget.TextView textReportTypeHeader;

    /**
     * Slot 8. The binding writes no text to this view or to textReportTypeHeader.
     */
    @NonNull
    public final android.widget.TextView textTotalReportsCount;

    /**
     * A nested binding for the included toolbar_main layout, built from slot 1. The Impl passes
     * null here when no toolbar_main view is found.
     */
    @NonNull
    public final ToolbarMainBinding toolbarMain;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order, and the
     * Impl reorders its slots to match.
     */
    protected FragmentAdminReportsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonCancelSearch
        , android.widget.LinearLayout buttonDateFilter
        , android.widget.ImageView buttonLeftArrow
        , android.widget.ImageView buttonRightArrow
        , android.widget.ImageView buttonShowSearchBar
        , android.widget.LinearLayout containerSearchControls
        , com.jaltato.customer.utils.customViews.DotsIndicator dotsIndicator
        , android.widget.EditText etSearchReports
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayoutReports
        , androidx.recyclerview.widget.RecyclerView rvReportPackages
        , android.widget.TextView textReportTypeHeader
        , android.widget.TextView textTotalReportsCount
        , ToolbarMainBinding toolbarMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancelSearch = buttonCancelSearch;
        this.buttonDateFilter = buttonDateFilter;
        this.buttonLeftArrow = buttonLeftArrow;
        this.buttonRightArrow = buttonRightArrow;
        this.buttonShowSearchBar = buttonShowSearchBar;
        this.containerSearchControls = containerSearchControls;
        this.dotsIndicator = dotsIndicator;
        this.etSearchReports = etSearchReports;
        this.refreshLayoutReports = refreshLayoutReports;
        this.rvReportPackages = rvReportPackages;
        this.textReportTypeHeader = textReportTypeHeader;
        this.textTotalReportsCount = textTotalReportsCount;
        this.toolbarMain = toolbarMain;
    }

    @NonNull
    public static FragmentAdminReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent yields the component installed through DataBindingUtil, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_admin_reports. With attachToRoot false, root
        // supplies layout parameters but the view is not added to it.
        return ViewDataBinding.<FragmentAdminReportsBinding>inflateInternal(inflater, R.layout.fragment_admin_reports, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAdminReportsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root must be attached by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminReportsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdminReportsBinding>inflateInternal(inflater, R.layout.fragment_admin_reports, null, false, component);
    }

    @NonNull
    public static FragmentAdminReportsBinding bind(@NonNull View view) {
        // Maps an already inflated fragment_admin_reports root instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdminReportsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on fragment_admin_reports mapping to a FragmentAdminReportsBinding.
        return (FragmentAdminReportsBinding)bind(component, view, R.layout.fragment_admin_reports);
    }
}
