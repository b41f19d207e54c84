/*
 * Holds typed references to the views of R.layout.item_admin_shipment, with no bindable variables
 * and no setters. The abstract constructor receives each view and stores it in a public final
 * field. After getting an instance from inflate or bind, callers fill these views directly, for
 * example by setting text on the TextView fields. Eight of the fields are
 * ItemPackagePropertyBinding objects, not plain views.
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

public abstract class ItemAdminShipmentBinding extends ViewDataBinding {
  /**
   * Public final view references, each assigned exactly once in the constructor, so callers can
   * keep them for the life of this binding.
   */
  @NonNull
  public final LinearLayout containerNumberOfAttempts;

  @NonNull
  public final ImageView editInvoice;

  /**
   * This field and the seven after it are typed ItemPackagePropertyBinding rather than View, so
   * callers reach the views inside each one through that object.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemDetailComment;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailCreatedDate;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailInvoice;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailLocation;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverPhone;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailSenderName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailShipmentId;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCodAmount;

  @NonNull
  public final TextView textNumberOfAttempts;

  @NonNull
  public final TextView textPackageStatus;

  @NonNull
  public final TextView textPriceAmount;

  /**
   * Despite its name, this field holds an ImageView, not a TextView.
   */
  @NonNull
  public final ImageView textViewOptions;

  @NonNull
  public final LinearLayout textViewOptionsContainer;

  /**
   * The subclass must pass the views in exactly this parameter order, because each argument is
   * stored by position into the field of the same name; passing them out of order would cross-wire
   * the fields.
   */
  protected ItemAdminShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerNumberOfAttempts, ImageView editInvoice,
      ItemPackagePropertyBinding itemDetailComment,
      ItemPackagePropertyBinding itemDetailCreatedDate,
      ItemPackagePropertyBinding itemDetailInvoice,
      ItemPackagePropertyBinding itemDetailLocation,
      ItemPackagePropertyBinding itemDetailReceiverName,
      ItemPackagePropertyBinding itemDetailReceiverPhone,
      ItemPackagePropertyBinding itemDetailSenderName,
      ItemPackagePropertyBinding itemDetailShipmentId, LinearLayout linearLayout,
      TextView textCodAmount, TextView textNumberOfAttempts, TextView textPackageStatus,
      TextView textPriceAmount, ImageView textViewOptions, LinearLayout textViewOptionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNumberOfAttempts = containerNumberOfAttempts;
    this.editInvoice = editInvoice;
    this.itemDetailComment = itemDetailComment;
    this.itemDetailCreatedDate = itemDetailCreatedDate;
    this.itemDetailInvoice = itemDetailInvoice;
    this.itemDetailLocation = itemDetailLocation;
    this.itemDetailReceiverName = itemDetailReceiverName;
    this.itemDetailReceiverPhone = itemDetailReceiverPhone;
    this.itemDetailSenderName = itemDetailSenderName;
    this.itemDetailShipmentId = itemDetailShipmentId;
    this.linearLayout = linearLayout;
    this.textCodAmount = textCodAmount;
    this.textNumberOfAttempts = textNumberOfAttempts;
    this.textPackageStatus = textPackageStatus;
    this.textPriceAmount = textPriceAmount;
    this.textViewOptions = textViewOptions;
    this.textViewOptionsContainer = textViewOptionsContainer;
  }

  /**
   * Delegates to the four-argument form with the default binding component; root supplies layout
   * params and, if attachToRoot is true, receives the new view.
   */
  @NonNull
  public static ItemAdminShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdminShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdminShipmentBinding>inflateInternal(inflater, R.layout.item_admin_shipment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdminShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_admin_shipment with no parent and without attaching, passing the given component
   * through.
   */
  @NonNull
  @Deprecated
  public static ItemAdminShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdminShipmentBinding>inflateInternal(inflater, R.layout.item_admin_shipment, null, false, component);
  }

  /**
   * Binds a view that was already inflated, using the default component, and does not inflate a
   * new one.
   */
  public static ItemAdminShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding result to this type, which only works if the view was inflated from
   * item_admin_shipment.
   */
  @Deprecated
  public static ItemAdminShipmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdminShipmentBinding)bind(component, view, R.layout.item_admin_shipment);
  }
}
