/*
 * Gives typed access to the views of the customer wallet screen layout. Its factories hand
 * R.layout.activity_customer_wallet to the data binding library, which creates the concrete
 * subclass. That subclass passes each located view into the protected constructor, which stores it
 * in a public final field. Callers then use fields such as rvReceipts or refreshLayoutReceipts
 * directly. Only toolbarMain is nullable, because the subclass passes null when the included
 * toolbar is absent.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltato.customer.R;

/**
 * Abstract so that instances are created only through the inflate and bind factories below.
 */
public abstract class ActivityCustomerWalletBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonAddReceipt;
    @NonNull
    public final TextView buttonCancelSearch;
    @NonNull
    public final FrameLayout buttonDateFilter;
    @NonNull
    public final TextView buttonRedeem;
    @NonNull
    public final TextView buttonShowSearchBar;
    @NonNull
    public final LinearLayout containerCashback;
    @NonNull
    public final LinearLayout containerPoints;
    @NonNull
    public final LinearLayout containerSearchControls;
    @NonNull
    public final EditText etSearchReports;
    @NonNull
    public final SwipeRefreshLayout refreshLayoutReceipts;
    @NonNull
    public final RecyclerView rvReceipts;
    @NonNull
    public final TextView textCashbackValue;
    @NonNull
    public final TextView textPointsValue;
    @NonNull
    public final TextView textReceiptsValue;
    @NonNull
    public final TextView textTotalReceipts;
    /**
     * Nested binding of the included toolbar; it is null when that view was not found, so callers
     * must check it.
     */
    @Nullable
    public final ToolbarMainBinding toolbarMain;

    /**
     * Fed positionally by the concrete subclass. Most parameters are TextViews, so a reordering
     * would still compile but would put the wrong view in a field, and the order must track the
     * subclass's casts.
     */
    protected ActivityCustomerWalletBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView buttonAddReceipt, TextView buttonCancelSearch,
            FrameLayout buttonDateFilter, TextView buttonRedeem, TextView buttonShowSearchBar,
            LinearLayout containerCashback, LinearLayout containerPoints,
            LinearLayout containerSearchControls, EditText etSearchReports,
            SwipeRefreshLayout refreshLayoutReceipts, RecyclerView rvReceipts,
            TextView textCashbackValue, TextView textPointsValue, TextView textReceiptsValue,
            TextView textTotalReceipts, ToolbarMainBinding toolbarMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddReceipt = buttonAddReceipt;
        this.buttonCancelSearch = buttonCancelSearch;
        this.buttonDateFilter = buttonDateFilter;
        this.buttonRedeem = buttonRedeem;
        this.buttonShowSearchBar = buttonShowSearchBar;
        this.containerCashback = containerCashback;
        this.containerPoints = containerPoints;
        this.containerSearchControls = containerSearchControls;
        this.etSearchReports = etSearchReports;
        this.refreshLayoutReceipts = refreshLayoutReceipts;
        this.rvReceipts = rvReceipts;
        this.textCashbackValue = textCashbackValue;
        this.textPointsValue = textPointsValue;
        this.textReceiptsValue = textReceiptsValue;
        this.textTotalReceipts = textTotalReceipts;
        this.toolbarMain = toolbarMain;
    }

    @NonNull
    public static ActivityCustomerWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the inflated wallet
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomerWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the wallet layout and casts the binding returned by inflateInternal. Overloads
        // that take an explicit component are marked deprecated.
        return (ActivityCustomerWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_wallet, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCustomerWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation with the default component; the caller attaches the returned root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCustomerWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, parent-dependent layout params are not applied.
        return (ActivityCustomerWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_wallet, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_customer_wallet, using the default
     * component.
     */
    public static ActivityCustomerWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCustomerWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the inherited bind with the wallet layout's id.
        return (ActivityCustomerWalletBinding)bind(component, view, R.layout.activity_customer_wallet);
    }
}
