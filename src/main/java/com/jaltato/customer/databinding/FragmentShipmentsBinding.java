/*
 * Gives typed, final handles to the views of the fragment_shipments layout, so a fragment can
 * reach them without findViewById. It also offers static entry points that either inflate that
 * layout or wrap a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_shipments. The concrete subclass then fills all fields
 * once through the protected constructor. The fields are final and never reassigned, so a holder
 * of the binding can keep references to them for the life of the view.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltato.customer.R;

public abstract class FragmentShipmentsBinding extends ViewDataBinding {
  /**
   * Each field below is one view from the layout, matched by id. The Impl constructor supplies
   * them all from a single lookup pass over the inflated tree.
   */
  @NonNull
  public final TextView buttonApproveDraftPackages;

  @NonNull
  public final TextView buttonCancelSelection;

  @NonNull
  public final FrameLayout buttonDateFilter;

  @NonNull
  public final FrameLayout buttonPrintSelectedAwbs;

  @NonNull
  public final TextView buttonSelectAllShipments;

  @NonNull
  public final TextView buttonShowSearchBar;

  @NonNull
  public final FrameLayout buttonShowStatusSelector;

  @NonNull
  public final Switch buttonSwitchArchivedShipmentsCustomer;

  @NonNull
  public final LinearLayout containerSelectedItemsControls;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutShipments;

  @NonNull
  public final RecyclerView rvShipments;

  /**
   * Root view of the layout. The Impl fills it from slot 0 of its lookup array, not from an id
   * entry.
   */
  @NonNull
  public final FrameLayout shipmentsFragmentContainer;

  @NonNull
  public final TextView textSelectedShipmentsCount;

  @NonNull
  public final TextView textTotalShipmentsCount;

  @NonNull
  public final TextView titleShipments;

  /**
   * Nested binding for an included layout rather than a plain view. It is created from the
   * included root view, and the toolbar's own child views are reached through its fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Views are taken positionally in alphabetical order of the field names. Several parameters
   * share a type, so a swapped argument would still compile and silently wire the wrong view.
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the Impl
   * passes 0.
   */
  protected FragmentShipmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonApproveDraftPackages, TextView buttonCancelSelection,
      FrameLayout buttonDateFilter, FrameLayout buttonPrintSelectedAwbs,
      TextView buttonSelectAllShipments, TextView buttonShowSearchBar,
      FrameLayout buttonShowStatusSelector, Switch buttonSwitchArchivedShipmentsCustomer,
      LinearLayout containerSelectedItemsControls, SwipeRefreshLayout refreshLayoutShipments,
      RecyclerView rvShipments, FrameLayout shipmentsFragmentContainer,
      TextView textSelectedShipmentsCount, TextView textTotalShipmentsCount, TextView titleShipments,
      ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApproveDraftPackages = buttonApproveDraftPackages;
    this.buttonCancelSelection = buttonCancelSelection;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonPrintSelectedAwbs = buttonPrintSelectedAwbs;
    this.buttonSelectAllShipments = buttonSelectAllShipments;
    this.buttonShowSearchBar = buttonShowSearchBar;
    this.buttonShowStatusSelector = buttonShowStatusSelector;
    this.buttonSwitchArchivedShipmentsCustomer = buttonSwitchArchivedShipmentsCustomer;
    this.containerSelectedItemsControls = containerSelectedItemsControls;
    this.refreshLayoutShipments = refreshLayoutShipments;
    this.rvShipments = rvShipments;
    this.shipmentsFragmentContainer = shipmentsFragmentContainer;
    this.textSelectedShipmentsCount = textSelectedShipmentsCount;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.titleShipments = titleShipments;
    this.toolbarMain = toolbarMain;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil and delegates to the
   * four-argument form. With attachToRoot true and a non-null root, the new view is added to root
   * at once.
   */
  @NonNull
  public static FragmentShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own component object. inflateInternal inflates
   * R.layout.fragment_shipments and returns the binding created for it, typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShipmentsBinding>inflateInternal(inflater, R.layout.fragment_shipments, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached, and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShipmentsBinding>inflateInternal(inflater, R.layout.fragment_shipments, null, false, component);
  }

  /**
   * For a root view already inflated from fragment_shipments. The view must come from this layout
   * for the result to be this binding type.
   */
  @NonNull
  public static FragmentShipmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShipmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns a general ViewDataBinding. The layout
    // id selects which binding it builds.
    return (FragmentShipmentsBinding)bind(component, view, R.layout.fragment_shipments);
  }
}
