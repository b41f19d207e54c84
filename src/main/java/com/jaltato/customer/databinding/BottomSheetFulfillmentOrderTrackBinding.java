/*
 * Holds final references to the views of the fulfillment order tracking sheet. These are item
 * containers, the track history and item RecyclerViews, selector and item-count TextViews, and
 * nested bindings for the included property rows and the location bubble. Static inflate and bind
 * overloads fill in the default DataBindingComponent and forward to the deprecated overloads that
 * take it as Object. Those overloads ask ViewDataBinding to inflate or attach
 * R.layout.bottom_sheet_fulfillment_order_track and cast the result. A subclass supplies every
 * reference through the single protected constructor, so its arguments must arrive in the declared
 * order.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;

public abstract class BottomSheetFulfillmentOrderTrackBinding extends ViewDataBinding {

  /**
   * Plain LinearLayout for the item rows; only the reference is kept and nothing is bound to it in
   * this class.
   */
  @NonNull
  public final LinearLayout containerItems;

  /**
   * A binding for an included layout rather than a view; reach the row's own views through its
   * fields, and the other ItemPackagePropertyBinding fields work the same way.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemDetailCod;

  /**
   * A separate LinearLayout reference beside itemDetailCod, just as itemDetailMoneyContainer sits
   * beside itemDetailMoney.
   */
  @NonNull
  public final LinearLayout itemDetailCodContainer;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailCreatedDate;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailInvoice;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailMoney;

  @NonNull
  public final LinearLayout itemDetailMoneyContainer;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverPhone;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverPhone2;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailSenderName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailShipmentId;

  @NonNull
  public final ItemPackagePropertyBinding itemPackageStatus;

  @NonNull
  public final ItemPackagePropertyBinding itemPrivateNotes;

  @NonNull
  public final ItemPackagePropertyBinding itemWarehouse;

  /**
   * Nested binding for the included location bubble layout, reached through
   * ShapeLocationBubbleBinding's own fields.
   */
  @NonNull
  public final ShapeLocationBubbleBinding locationBubble;

  /**
   * Neither list gets an adapter or layout manager in this class; code that shows data in
   * rvTrackHistory or rvTrackItems has to attach them.
   */
  @NonNull
  public final RecyclerView rvTrackHistory;

  @NonNull
  public final RecyclerView rvTrackItems;

  /**
   * selectorHistory and selectorItems are plain TextViews, and this class sets no listeners or
   * state on them.
   */
  @NonNull
  public final TextView selectorHistory;

  @NonNull
  public final TextView selectorItems;

  @NonNull
  public final TextView textItemNotPicked;

  @NonNull
  public final TextView textItemPacked;

  @NonNull
  public final TextView textItemPicked;

  @NonNull
  public final TextView textItemQuantity;

  @NonNull
  public final TextView textItemSku;

  /**
   * Parameters follow the field names in alphabetical order; many share a type, so two arguments
   * passed in the wrong order still compile and swap the references without any error.
   */
  protected BottomSheetFulfillmentOrderTrackBinding(Object bindingComponent, View view,
      int localFieldCount, LinearLayout containerItems, ItemPackagePropertyBinding itemDetailCod,
      LinearLayout itemDetailCodContainer, ItemPackagePropertyBinding itemDetailCreatedDate,
      ItemPackagePropertyBinding itemDetailInvoice, ItemPackagePropertyBinding itemDetailMoney,
      LinearLayout itemDetailMoneyContainer, ItemPackagePropertyBinding itemDetailReceiverName,
      ItemPackagePropertyBinding itemDetailReceiverPhone,
      ItemPackagePropertyBinding itemDetailReceiverPhone2,
      ItemPackagePropertyBinding itemDetailSenderName,
      ItemPackagePropertyBinding itemDetailShipmentId,
      ItemPackagePropertyBinding itemPackageStatus, ItemPackagePropertyBinding itemPrivateNotes,
      ItemPackagePropertyBinding itemWarehouse, ShapeLocationBubbleBinding locationBubble,
      RecyclerView rvTrackHistory, RecyclerView rvTrackItems, TextView selectorHistory,
      TextView selectorItems, TextView textItemNotPicked, TextView textItemPacked,
      TextView textItemPicked, TextView textItemQuantity, TextView textItemSku) {
    // super stores the root view and component and uses localFieldCount for observed-field
    // tracking; the fields are assigned only after it returns.
    super(bindingComponent, view, localFieldCount);
    this.containerItems = containerItems;
    this.itemDetailCod = itemDetailCod;
    this.itemDetailCodContainer = itemDetailCodContainer;
    this.itemDetailCreatedDate = itemDetailCreatedDate;
    this.itemDetailInvoice = itemDetailInvoice;
    this.itemDetailMoney = itemDetailMoney;
    this.itemDetailMoneyContainer = itemDetailMoneyContainer;
    this.itemDetailReceiverName = itemDetailReceiverName;
    this.itemDetailReceiverPhone = itemDetailReceiverPhone;
    this.itemDetailReceiverPhone2 = itemDetailReceiverPhone2;
    this.itemDetailSenderName = itemDetailSenderName;
    this.itemDetailShipmentId = itemDetailShipmentId;
    this.itemPackageStatus = itemPackageStatus;
    this.itemPrivateNotes = itemPrivateNotes;
    this.itemWarehouse = itemWarehouse;
    this.locationBubble = locationBubble;
    this.rvTrackHistory = rvTrackHistory;
    this.rvTrackItems = rvTrackItems;
    this.selectorHistory = selectorHistory;
    this.selectorItems = selectorItems;
    this.textItemNotPicked = textItemNotPicked;
    this.textItemPacked = textItemPacked;
    this.textItemPicked = textItemPicked;
    this.textItemQuantity = textItemQuantity;
    this.textItemSku = textItemSku;
  }

  @NonNull
  public static BottomSheetFulfillmentOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetFulfillmentOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both go through ViewDataBinding with this layout's id; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return (BottomSheetFulfillmentOrderTrackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_fulfillment_order_track, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFulfillmentOrderTrackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetFulfillmentOrderTrackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated tree without a parent, so the caller
    // must add it to a container.
    return (BottomSheetFulfillmentOrderTrackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_fulfillment_order_track, null, false, component);
  }

  @NonNull
  public static BottomSheetFulfillmentOrderTrackBinding bind(@NonNull View view) {
    // Same default-component step as the inflate overloads, but for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetFulfillmentOrderTrackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view inflated from bottom_sheet_fulfillment_order_track without inflating it
    // again.
    return (BottomSheetFulfillmentOrderTrackBinding)bind(component, view, com.jaltato.customer.R.layout.bottom_sheet_fulfillment_order_track);
  }
}
