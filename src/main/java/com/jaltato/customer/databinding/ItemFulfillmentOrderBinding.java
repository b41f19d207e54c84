/*
 * Declares the handles for a fulfilment order card built from item_fulfillment_order: status,
 * price and COD texts, an options image, background and price containers, and five nested property
 * rows. Each nested row is itself an ItemPackagePropertyBinding from an included layout, so
 * callers reach its views and setters through that field rather than through plain views. The card
 * declares no bindable variables of its own. A subclass supplies the change tracking, and callers
 * get instances through inflate or bind.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class ItemFulfillmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerPrice;

  /**
   * The subclass assigns the five nested bindings once, and the fields are final, so each child
   * binding lives as long as the card.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemDetailCreatedDate;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailOrderId;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverPhone;

  @NonNull
  public final ItemPackagePropertyBinding itemItemsNumber;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCodAmount;

  @NonNull
  public final TextView textPackageStatus;

  @NonNull
  public final TextView textPriceAmount;

  @NonNull
  public final ImageView textViewOptions;

  @NonNull
  public final LinearLayout viewBackground;

  /**
   * The local field count sizes the base class's table of observed fields, which the subclass
   * dispatches through onFieldChange.
   */
  protected ItemFulfillmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerPrice, ItemPackagePropertyBinding itemDetailCreatedDate,
      ItemPackagePropertyBinding itemDetailOrderId,
      ItemPackagePropertyBinding itemDetailReceiverName,
      ItemPackagePropertyBinding itemDetailReceiverPhone, ItemPackagePropertyBinding itemItemsNumber,
      LinearLayout linearLayout, TextView textCodAmount, TextView textPackageStatus,
      TextView textPriceAmount, ImageView textViewOptions, LinearLayout viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPrice = containerPrice;
    this.itemDetailCreatedDate = itemDetailCreatedDate;
    this.itemDetailOrderId = itemDetailOrderId;
    this.itemDetailReceiverName = itemDetailReceiverName;
    this.itemDetailReceiverPhone = itemDetailReceiverPhone;
    this.itemItemsNumber = itemItemsNumber;
    this.linearLayout = linearLayout;
    this.textCodAmount = textCodAmount;
    this.textPackageStatus = textPackageStatus;
    this.textPriceAmount = textPriceAmount;
    this.textViewOptions = textViewOptions;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ItemFulfillmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component through, so the result matches the deprecated
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFulfillmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFulfillmentOrderBinding>inflateInternal(inflater, R.layout.item_fulfillment_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFulfillmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFulfillmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the card is created detached and its root gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemFulfillmentOrderBinding>inflateInternal(inflater, R.layout.item_fulfillment_order, null, false, component);
  }

  public static ItemFulfillmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFulfillmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from
    // item_fulfillment_order.
    return (ItemFulfillmentOrderBinding)bind(component, view, R.layout.item_fulfillment_order);
  }
}
