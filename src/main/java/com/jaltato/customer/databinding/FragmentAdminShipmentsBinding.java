/*
 * Holds typed, final references to the views of the fragment_admin_shipments layout, so screen
 * code can reach the shipment list, refresh layout, filter buttons, selection controls and count
 * texts without looking them up by id. Instances come only from the static inflate and bind
 * factories. Each factory passes R.layout.fragment_admin_shipments to ViewDataBinding, and a
 * concrete subclass then fills every field once through the protected constructor. The overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent(), so all paths end in
 * inflateInternal or bind with the same layout id. The toolbar is held as its own nested
 * ToolbarMainBinding rather than as a plain view.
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

/**
 * Abstract so that creation always goes through the factories, which pick the concrete subclass
 * from the layout id; all fields are final and set once in the constructor.
 */
public abstract class FragmentAdminShipmentsBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills this from slot 0 of its mapped views, which is the layout root.
   */
  @NonNull
  public final FrameLayout adminShipmentsFragmentContainer;

  @NonNull
  public final TextView buttonCancelSelection;

  @NonNull
  public final TextView buttonChangeStatus;

  /**
   * Here this is a FrameLayout, while the summary layout's field of the same name is a
   * LinearLayout, so code shared between the two screens cannot assume one type.
   */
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

  /**
   * Typed as android.widget.Switch, so callers can read and set its checked state directly.
   */
  @NonNull
  public final Switch buttonSwitchArchivedShipments;

  @NonNull
  public final LinearLayout containerSelectedItemsControls;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutShipments;

  @NonNull
  public final RecyclerView rvShipments;

  @NonNull
  public final TextView textSelectedShipmentsCount;

  @NonNull
  public final TextView textTotalShipmentsCount;

  /**
   * A nested binding for the toolbar's own views; the concrete subclass builds it with
   * ToolbarMainBinding.bind on the mapped toolbar view, or passes null when that slot is empty.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * The parameters follow the field order, not the layout's slot order. Many share a type (six
   * TextViews, four FrameLayouts), so two swapped arguments would still compile. _localFieldCount
   * is the number of observable fields the base class tracks; the subclass passes 0.
   */
  protected FragmentAdminShipmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adminShipmentsFragmentContainer, TextView buttonCancelSelection,
      TextView buttonChangeStatus, FrameLayout buttonDateFilter, FrameLayout buttonPrintSelectedAwbs,
      TextView buttonSelectAllShipments, TextView buttonShowSearchBar,
      FrameLayout buttonShowStatusSelector, Switch buttonSwitchArchivedShipments,
      LinearLayout containerSelectedItemsControls, SwipeRefreshLayout refreshLayoutShipments,
      RecyclerView rvShipments, TextView textSelectedShipmentsCount,
      TextView textTotalShipmentsCount, ToolbarMainBinding toolbarMain) {
    // The base class has to store the component and root before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminShipmentsFragmentContainer = adminShipmentsFragmentContainer;
    this.buttonCancelSelection = buttonCancelSelection;
    this.buttonChangeStatus = buttonChangeStatus;
    this.buttonDateFilter = buttonDateFilter;
    this.buttonPrintSelectedAwbs = buttonPrintSelectedAwbs;
    this.buttonSelectAllShipments = buttonSelectAllShipments;
    this.buttonShowSearchBar = buttonShowSearchBar;
    this.buttonShowStatusSelector = buttonShowStatusSelector;
    this.buttonSwitchArchivedShipments = buttonSwitchArchivedShipments;
    this.containerSelectedItemsControls = containerSelectedItemsControls;
    this.refreshLayoutShipments = refreshLayoutShipments;
    this.rvShipments = rvShipments;
    this.textSelectedShipmentsCount = textSelectedShipmentsCount;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.toolbarMain = toolbarMain;
  }

  /**
   * The parent supplies layout params for the root; attachToRoot decides whether the inflated root
   * is also added to it.
   */
  @NonNull
  public static FragmentAdminShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the binding so any binding adapters it supplies are used during
   * binding.
   */
  @Deprecated
  @NonNull
  public static FragmentAdminShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdminShipmentsBinding>inflateInternal(inflater, R.layout.fragment_admin_shipments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentAdminShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root is detached.
    return ViewDataBinding.<FragmentAdminShipmentsBinding>inflateInternal(inflater, R.layout.fragment_admin_shipments, null, false, component);
  }

  /**
   * Binds an existing view tree that was inflated from fragment_admin_shipments, instead of
   * inflating a new one.
   */
  public static FragmentAdminShipmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminShipmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class by the layout id, so the result can be cast to this
    // type.
    return (FragmentAdminShipmentsBinding)bind(component, view, R.layout.fragment_admin_shipments);
  }
}
