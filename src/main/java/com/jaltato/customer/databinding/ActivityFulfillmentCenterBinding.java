/*
 * Exposes the views of the fulfillment center layout as public final fields, including two lists,
 * a tab layout and the included main toolbar, and supplies the static inflate and bind factories
 * for it. Each factory ends in a call into ViewDataBinding with
 * R.layout.activity_fulfillment_center. The overloads without a component fetch DataBindingUtil's
 * default component first. Field values are fixed once by the protected constructor, which a
 * concrete subclass calls after it has located the views.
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

import com.google.android.material.tabs.TabLayout;
import com.jaltato.customer.R;

/**
 * Binding for the activity_fulfillment_center layout: the orders and sorted-items tabs with their search and date controls.
 */
public abstract class ActivityFulfillmentCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonAddOrder;

  @NonNull
  public final TextView buttonCancelSearch;

  @NonNull
  public final FrameLayout buttonDateFilter;

  @NonNull
  public final TextView buttonShowSearchBar;

  @NonNull
  public final LinearLayout containerSearchControls;

  @NonNull
  public final EditText etSearchOrders;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutOrders;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final RecyclerView rvSortedItems;

  @NonNull
  public final TabLayout tabLayoutReturned;

  @NonNull
  public final TextView textTotalPayments;

  /**
   * Holds the included toolbar's own binding, so its inner views are reached through it rather
   * than directly.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Views arrive in alphabetical order of field name, which differs from their order in the
   * layout. Passing the two RecyclerViews, or the several TextViews, in the wrong position would
   * compile but swap the fields.
   */
  protected ActivityFulfillmentCenterBinding(Object bindingComponent, View view, int localFieldCount,
      TextView buttonAddOrder,
      TextView buttonCancelSearch,
      FrameLayout buttonDateFilter,
      TextView buttonShowSearchBar,
      LinearLayout containerSearchControls,
      EditText etSearchOrders,
      SwipeRefreshLayout refreshLayoutOrders,
      RecyclerView rvOrders,
      RecyclerView rvSortedItems,
      TabLayout tabLayoutReturned,
      TextView textTotalPayments,
      ToolbarMainBinding toolbarMain) {
    super(bindingComponent, view, localFieldCount);
    this.buttonAddOrder = buttonAddOrder;
    this.buttonCancelSearch = buttonCancelSearch;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonShowSearchBar = buttonShowSearchBar;
    this.containerSearchControls = containerSearchControls;
    this.etSearchOrders = etSearchOrders;
    this.refreshLayoutOrders = refreshLayoutOrders;
    this.rvOrders = rvOrders;
    this.rvSortedItems = rvSortedItems;
    this.tabLayoutReturned = tabLayoutReturned;
    this.textTotalPayments = textTotalPayments;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static ActivityFulfillmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the application has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFulfillmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root. Otherwise
    // root, if given, only provides layout parameters.
    return (ActivityFulfillmentCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fulfillment_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFulfillmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFulfillmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is involved, so the root view gets no layout parameters from a container until the
    // caller adds it somewhere.
    return (ActivityFulfillmentCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fulfillment_center, null, false, component);
  }

  @NonNull
  public static ActivityFulfillmentCenterBinding bind(@NonNull View view) {
    // Binds a tree that already exists, so no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFulfillmentCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated tree of this layout instead of inflating a new one. The cast to
    // this type relies on the view having come from activity_fulfillment_center.
    return (ActivityFulfillmentCenterBinding)bind(component, view, R.layout.activity_fulfillment_center);
  }
}
