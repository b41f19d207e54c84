/*
 * Gives typed access to the fragment_admin_summary dashboard: a date filter, a pie chart with its
 * total, a service-level progress bar and percentage text, containers for COD value groups, and
 * many dashboard rows. Each row is held as its own nested binding of one of three types:
 * ItemDashboardEntryBinding, ItemDashboardSubentryBinding or ItemDashboardLargeSubentryBinding.
 * Code therefore reaches a row's inner views through that row's binding. Every dashItem field is
 * marked @Nullable, unlike the plain views, so callers must handle a missing row. Creation goes
 * through the static inflate and bind factories, which route this layout id to ViewDataBinding and
 * let a concrete subclass fill the final fields in one constructor call.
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

/**
 * Abstract; the library-built subclass maps the layout's views and passes them to the protected
 * constructor, and no field changes after that.
 */
public abstract class FragmentAdminSummaryBinding extends ViewDataBinding {
  /**
   * A LinearLayout here, whereas the shipments layout exposes a FrameLayout under the same name.
   */
  @NonNull
  public final LinearLayout buttonDateFilter;

  /**
   * A PieChartView from the hellocharts library, so chart data is set through that library's API
   * on this field.
   */
  @NonNull
  public final PieChartView chart;

  /**
   * The two COD containers and the third-party container are LinearLayouts that wrap groups of
   * rows, so a whole group can be handled as one view.
   */
  @NonNull
  public final LinearLayout containerBottomCodValues;

  @NonNull
  public final LinearLayout containerCodValues;

  @NonNull
  public final LinearLayout containerExportedToThirdParty;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemBrought;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemBroughtPackages;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemCancelledPackages;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemCompleted;

  /**
   * Large subentry rows are a separate binding type, so their inner views differ from the plain
   * subentry rows such as dashItemBrought.
   */
  @Nullable
  public final ItemDashboardLargeSubentryBinding dashItemCustomersCount;

  @Nullable
  public final ItemDashboardLargeSubentryBinding dashItemCustomersDueCod;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemDelivered;

  @Nullable
  public final ItemDashboardLargeSubentryBinding dashItemExportedToThirdParty;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemInCarPackages;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemInCarReturned;

  /**
   * Entry rows use a third binding type, ItemDashboardEntryBinding, which is used only for the
   * in-hub and to-deliver count and COD pairs.
   */
  @Nullable
  public final ItemDashboardEntryBinding dashItemInHubPackagesCod;

  @Nullable
  public final ItemDashboardEntryBinding dashItemInHubPackagesCount;

  @Nullable
  public final ItemDashboardLargeSubentryBinding dashItemNewCustomersCount;

  @Nullable
  public final ItemDashboardLargeSubentryBinding dashItemPackagesCostSum;

  @Nullable
  public final ItemDashboardEntryBinding dashItemPackagesToDeliverCod;

  @Nullable
  public final ItemDashboardEntryBinding dashItemPackagesToDeliverCount;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemPendingPickup;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemPostponedPackages;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemSwapped;

  @Nullable
  public final ItemDashboardLargeSubentryBinding dashItemTotalDriverCarriedCod;

  @Nullable
  public final ItemDashboardLargeSubentryBinding dashItemTotalPackagesCod;

  @Nullable
  public final ItemDashboardSubentryBinding dashItemUncompletedPackages;

  /**
   * A ProgressBar, so its value is set through the standard progress API, while
   * textServiceLevelPercentage shows the figure as text.
   */
  @NonNull
  public final ProgressBar progressBarServiceLevel;

  /**
   * This chart total and textTotalShipmentsCount are two distinct views, so a shown total has to
   * be written to each one that should display it.
   */
  @NonNull
  public final TextView textChartTotalShipmentsCount;

  @NonNull
  public final TextView textServiceLevelPercentage;

  @NonNull
  public final TextView textTotalShipmentsCount;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  /**
   * The parameters run in alphabetical field order. Seventeen of them are
   * ItemDashboardSubentryBinding or ItemDashboardLargeSubentryBinding, so passing two rows of the
   * same type in the wrong place compiles and silently shows data in the wrong row.
   * _localFieldCount sizes the base class's observable-field tracking.
   */
  protected FragmentAdminSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonDateFilter, PieChartView chart,
      LinearLayout containerBottomCodValues, LinearLayout containerCodValues,
      LinearLayout containerExportedToThirdParty, ItemDashboardSubentryBinding dashItemBrought,
      ItemDashboardSubentryBinding dashItemBroughtPackages,
      ItemDashboardSubentryBinding dashItemCancelledPackages,
      ItemDashboardSubentryBinding dashItemCompleted,
      ItemDashboardLargeSubentryBinding dashItemCustomersCount,
      ItemDashboardLargeSubentryBinding dashItemCustomersDueCod,
      ItemDashboardSubentryBinding dashItemDelivered,
      ItemDashboardLargeSubentryBinding dashItemExportedToThirdParty,
      ItemDashboardSubentryBinding dashItemInCarPackages,
      ItemDashboardSubentryBinding dashItemInCarReturned,
      ItemDashboardEntryBinding dashItemInHubPackagesCod,
      ItemDashboardEntryBinding dashItemInHubPackagesCount,
      ItemDashboardLargeSubentryBinding dashItemNewCustomersCount,
      ItemDashboardLargeSubentryBinding dashItemPackagesCostSum,
      ItemDashboardEntryBinding dashItemPackagesToDeliverCod,
      ItemDashboardEntryBinding dashItemPackagesToDeliverCount,
      ItemDashboardSubentryBinding dashItemPendingPickup,
      ItemDashboardSubentryBinding dashItemPostponedPackages,
      ItemDashboardSubentryBinding dashItemSwapped,
      ItemDashboardLargeSubentryBinding dashItemTotalDriverCarriedCod,
      ItemDashboardLargeSubentryBinding dashItemTotalPackagesCod,
      ItemDashboardSubentryBinding dashItemUncompletedPackages, ProgressBar progressBarServiceLevel,
      TextView textChartTotalShipmentsCount, TextView textServiceLevelPercentage,
      TextView textTotalShipmentsCount, ToolbarMainBinding toolbarMain) {
    // Must come first so the base holds the component and root before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference; the fields then point at the same view objects that live
    // in the inflated tree.
    this.buttonDateFilter = buttonDateFilter;
    this.chart = chart;
    this.containerBottomCodValues = containerBottomCodValues;
    this.containerCodValues = containerCodValues;
    this.containerExportedToThirdParty = containerExportedToThirdParty;
    this.dashItemBrought = dashItemBrought;
    this.dashItemBroughtPackages = dashItemBroughtPackages;
    this.dashItemCancelledPackages = dashItemCancelledPackages;
    this.dashItemCompleted = dashItemCompleted;
    this.dashItemCustomersCount = dashItemCustomersCount;
    this.dashItemCustomersDueCod = dashItemCustomersDueCod;
    this.dashItemDelivered = dashItemDelivered;
    this.dashItemExportedToThirdParty = dashItemExportedToThirdParty;
    this.dashItemInCarPackages = dashItemInCarPackages;
    this.dashItemInCarReturned = dashItemInCarReturned;
    this.dashItemInHubPackagesCod = dashItemInHubPackagesCod;
    this.dashItemInHubPackagesCount = dashItemInHubPackagesCount;
    this.dashItemNewCustomersCount = dashItemNewCustomersCount;
    this.dashItemPackagesCostSum = dashItemPackagesCostSum;
    this.dashItemPackagesToDeliverCod = dashItemPackagesToDeliverCod;
    this.dashItemPackagesToDeliverCount = dashItemPackagesToDeliverCount;
    this.dashItemPendingPickup = dashItemPendingPickup;
    this.dashItemPostponedPackages = dashItemPostponedPackages;
    this.dashItemSwapped = dashItemSwapped;
    this.dashItemTotalDriverCarriedCod = dashItemTotalDriverCarriedCod;
    this.dashItemTotalPackagesCod = dashItemTotalPackagesCod;
    this.dashItemUncompletedPackages = dashItemUncompletedPackages;
    this.progressBarServiceLevel = progressBarServiceLevel;
    this.textChartTotalShipmentsCount = textChartTotalShipmentsCount;
    this.textServiceLevelPercentage = textServiceLevelPercentage;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.toolbarMain = toolbarMain;
  }

  /**
   * Uses the default component; the parent gives the root its layout params, and attachToRoot also
   * adds it to the parent.
   */
  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A caller-supplied component reaches the binding so its adapters are used.
   */
  @Deprecated
  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_admin_summary; the returned binding's root is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentAdminSummaryBinding>inflateInternal(inflater, R.layout.fragment_admin_summary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout params.
   */
  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach always return a detached root.
    return ViewDataBinding.<FragmentAdminSummaryBinding>inflateInternal(inflater, R.layout.fragment_admin_summary, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_admin_summary rather than inflating again.
   */
  public static FragmentAdminSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from this layout id, which lets the result be cast to
    // FragmentAdminSummaryBinding.
    return (FragmentAdminSummaryBinding)bind(component, view, R.layout.fragment_admin_summary);
  }
}
