/*
 * Exposes the views of the customer payments layout as public final fields. Static factories
 * either inflate the layout or attach to a view already inflated from it. The three-argument
 * inflate, the one-argument inflate and the one-argument bind take the default
 * DataBindingComponent from DataBindingUtil and forward to the deprecated overloads, which call
 * into ViewDataBinding with R.layout.activity_customer_payments. A concrete subclass fills every
 * field through the protected constructor after it has located the views.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binding for the activity_customer_payments layout: the payments list with its search, date and archive controls.
 */
public abstract class ActivityCustomerPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancelSearch;

  @NonNull
  public final ImageView buttonContextMenu;

  @NonNull
  public final FrameLayout buttonDateFilter;

  @NonNull
  public final TextView buttonShowSearchBar;

  @NonNull
  public final TextView buttonSwitchArchived;

  @NonNull
  public final LinearLayout containerSearchControls;

  @NonNull
  public final EditText etSearchReports;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutReports;

  @NonNull
  public final RecyclerView rvReportPackages;

  @NonNull
  public final TextView textTotalPayments;

  /**
   * Holds the binding of the included main toolbar rather than a plain view, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * localFieldCount is the number of observable fields the subclass tracks. The views follow in
   * alphabetical order of field name, not layout order, so a subclass must pass them in exactly
   * this sequence; three TextView parameters sit next to each other and a swap would still
   * compile.
   */
  protected ActivityCustomerPaymentsBinding(Object bindingComponent, View view, int localFieldCount,
      TextView buttonCancelSearch,
      ImageView buttonContextMenu,
      FrameLayout buttonDateFilter,
      TextView buttonShowSearchBar,
      TextView buttonSwitchArchived,
      LinearLayout containerSearchControls,
      EditText etSearchReports,
      SwipeRefreshLayout refreshLayoutReports,
      RecyclerView rvReportPackages,
      TextView textTotalPayments,
      ToolbarMainBinding toolbarMain) {
    super(bindingComponent, view, localFieldCount);
    this.buttonCancelSearch = buttonCancelSearch;
    this.buttonContextMenu = buttonContextMenu;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonShowSearchBar = buttonShowSearchBar;
    this.buttonSwitchArchived = buttonSwitchArchived;
    this.containerSearchControls = containerSearchControls;
    this.etSearchReports = etSearchReports;
    this.refreshLayoutReports = refreshLayoutReports;
    this.rvReportPackages = rvReportPackages;
    this.textTotalPayments = textTotalPayments;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static ActivityCustomerPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters to the
    // inflated tree. When attachToRoot is true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_customer_payments and returns the binding that ViewDataBinding
    // created for it, cast to this type.
    return (ActivityCustomerPaymentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_payments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout's root gets no layout parameters from a container,
    // and nothing is attached.
    return (ActivityCustomerPaymentsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_payments, null, false, component);
  }

  @NonNull
  public static ActivityCustomerPaymentsBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the application has installed one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout id to ViewDataBinding, which maps the existing tree instead
    // of inflating a new one. The result is cast to this type.
    return (ActivityCustomerPaymentsBinding)bind(component, view, R.layout.activity_customer_payments);
  }
}
