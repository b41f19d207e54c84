/*
 * Holds typed, final references to the views of the fragment_summary layout. These cover the date
 * controls, a hellocharts PieChartView with its count labels, several section containers, and a
 * service-level progress bar. It also holds many nested bindings for repeated dashboard rows.
 * Callers get an instance only through the static inflate or bind methods, all of which end in
 * ViewDataBinding with R.layout.fragment_summary. The concrete subclass then assigns every field
 * once in the protected constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

import lecho.lib.hellocharts.view.PieChartView;

public abstract class FragmentSummaryBinding extends ViewDataBinding {
  /**
   * The date filter here is a LinearLayout, unlike the FrameLayout buttonDateFilter on the
   * shipments screen. Code shared between the two screens cannot assume one view type.
   */
  @NonNull
  public final LinearLayout buttonDateFilter;

  @NonNull
  public final LinearLayout buttonDateType;

  /**
   * chartCount and textChartTotalShipmentsCount are separate TextViews. Setting data on the chart
   * does not change these labels, so each must be updated on its own.
   */
  @NonNull
  public final PieChartView chart;

  @NonNull
  public final TextView chartCount;

  /**
   * containerAds, containerCodValues and containerFutureCod are plain LinearLayouts. Each section
   * can therefore be shown or hidden as one unit by changing the container's visibility.
   */
  @NonNull
  public final LinearLayout containerAds;

  @NonNull
  public final LinearLayout containerCodValues;

  @NonNull
  public final LinearLayout containerFutureCod;

  /**
   * The dashItem fields are bindings of included layouts, not views. There are two row types,
   * ItemDashboardSubentryBinding and ItemDashboardEntryBinding, so each field exposes that row's
   * own child views rather than a single widget.
   */
  @NonNull
  public final ItemDashboardSubentryBinding dashItemBrought;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemCancelledShipments;

  /**
   * dashItemCodAtHand, dashItemCodWithCustomer, dashItemCompletedPackages, dashItemFutureCod and
   * dashItemReadyCodToDeliver use the Entry type, and every other dashItem uses Subentry. Changing
   * a row's layout type changes its type both here and in the constructor.
   */
  @NonNull
  public final ItemDashboardEntryBinding dashItemCodAtHand;

  @NonNull
  public final ItemDashboardEntryBinding dashItemCodWithCustomer;

  @NonNull
  public final ItemDashboardEntryBinding dashItemCompletedPackages;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemDeliveredShipments;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemFailedShipments;

  @NonNull
  public final ItemDashboardEntryBinding dashItemFutureCod;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemInProgressShipments;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemOutForDelivery;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemPartiallyDelivered;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemPendingShipments;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemPostponedShipments;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemProcessedShipments;

  @NonNull
  public final ItemDashboardEntryBinding dashItemReadyCodToDeliver;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemReturnedShipments;

  @NonNull
  public final ItemDashboardSubentryBinding dashItemSwapped;

  /**
   * The bar and textServiceLevelPercentage are independent views. Both must be set for the bar and
   * its percentage label to agree.
   */
  @NonNull
  public final ProgressBar progressBarServiceLevel;

  @NonNull
  public final TextView textAd;

  @NonNull
  public final TextView textChartTotalShipmentsCount;

  @NonNull
  public final TextView textServiceLevelPercentage;

  @NonNull
  public final TextView textTotalShipmentsCount;

  @NonNull
  public final TextView titleShipmentsCount;

  /**
   * Same ToolbarMainBinding type as on the shipments screen, so toolbar setup written against that
   * type works for both screens.
   */
  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * Declared as a TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView viewAttachment;

  /**
   * Parameters are positional, in alphabetical order of the field names. Many share a type, such
   * as the Subentry bindings, so inserting or reordering one still compiles but wires the wrong
   * row.
   */
  protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonDateFilter, LinearLayout buttonDateType, PieChartView chart,
      TextView chartCount, LinearLayout containerAds, LinearLayout containerCodValues,
      LinearLayout containerFutureCod, ItemDashboardSubentryBinding dashItemBrought,
      ItemDashboardSubentryBinding dashItemCancelledShipments, ItemDashboardEntryBinding dashItemCodAtHand,
      ItemDashboardEntryBinding dashItemCodWithCustomer,
      ItemDashboardEntryBinding dashItemCompletedPackages,
      ItemDashboardSubentryBinding dashItemDeliveredShipments,
      ItemDashboardSubentryBinding dashItemFailedShipments, ItemDashboardEntryBinding dashItemFutureCod,
      ItemDashboardSubentryBinding dashItemInProgressShipments,
      ItemDashboardSubentryBinding dashItemOutForDelivery,
      ItemDashboardSubentryBinding dashItemPartiallyDelivered,
      ItemDashboardSubentryBinding dashItemPendingShipments,
      ItemDashboardSubentryBinding dashItemPostponedShipments,
      ItemDashboardSubentryBinding dashItemProcessedShipments,
      ItemDashboardEntryBinding dashItemReadyCodToDeliver,
      ItemDashboardSubentryBinding dashItemReturnedShipments,
      ItemDashboardSubentryBinding dashItemSwapped, ProgressBar progressBarServiceLevel,
      TextView textAd, TextView textChartTotalShipmentsCount, TextView textServiceLevelPercentage,
      TextView textTotalShipmentsCount, TextView titleShipmentsCount, ToolbarMainBinding toolbarMain,
      TextView viewAttachment) {
    // ViewDataBinding receives _localFieldCount and uses it to size its tracking of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDateFilter = buttonDateFilter;
    this.buttonDateType = buttonDateType;
    this.chart = chart;
    this.chartCount = chartCount;
    this.containerAds = containerAds;
    this.containerCodValues = containerCodValues;
    this.containerFutureCod = containerFutureCod;
    this.dashItemBrought = dashItemBrought;
    this.dashItemCancelledShipments = dashItemCancelledShipments;
    this.dashItemCodAtHand = dashItemCodAtHand;
    this.dashItemCodWithCustomer = dashItemCodWithCustomer;
    this.dashItemCompletedPackages = dashItemCompletedPackages;
    this.dashItemDeliveredShipments = dashItemDeliveredShipments;
    this.dashItemFailedShipments = dashItemFailedShipments;
    this.dashItemFutureCod = dashItemFutureCod;
    this.dashItemInProgressShipments = dashItemInProgressShipments;
    this.dashItemOutForDelivery = dashItemOutForDelivery;
    this.dashItemPartiallyDelivered = dashItemPartiallyDelivered;
    this.dashItemPendingShipments = dashItemPendingShipments;
    this.dashItemPostponedShipments = dashItemPostponedShipments;
    this.dashItemProcessedShipments = dashItemProcessedShipments;
    this.dashItemReadyCodToDeliver = dashItemReadyCodToDeliver;
    this.dashItemReturnedShipments = dashItemReturnedShipments;
    this.dashItemSwapped = dashItemSwapped;
    this.progressBarServiceLevel = progressBarServiceLevel;
    this.textAd = textAd;
    this.textChartTotalShipmentsCount = textChartTotalShipmentsCount;
    this.textServiceLevelPercentage = textServiceLevelPercentage;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.titleShipmentsCount = titleShipmentsCount;
    this.toolbarMain = toolbarMain;
    this.viewAttachment = viewAttachment;
  }

  /**
   * Fetches DataBindingUtil's default component and delegates to the four-argument form below.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_summary into root as attachToRoot directs and returns the
    // binding created for that layout.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached, and the caller must place it in a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root's layout params are not resolved against any parent
    // and nothing is attached.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, null, false, component);
  }

  /**
   * For a root view already inflated from fragment_summary, such as one a fragment inflated by
   * other means.
   */
  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result. The layout id tells the superclass which binding
    // type to create for this view.
    return (FragmentSummaryBinding)bind(component, view, R.layout.fragment_summary);
  }
}
