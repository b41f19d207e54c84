/*
 * Declares the view handles for a fulfilment sorted-item row built from
 * item_fulfillment_sorted_item: a product image, texts for name, SKU, category, warehouse and
 * several quantities, and the containers around them. It holds no bindable variables or nested
 * bindings. Every field is a plain view that a subclass finds and passes to the constructor.
 * Callers get an instance through inflate, which builds the views from the layout, or through
 * bind, which wraps an existing tree from that layout.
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

public abstract class ItemFulfillmentSortedItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerCategory;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textCommittedQuantity;

  @NonNull
  public final TextView textLessCapacity;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textQuantity;

  @NonNull
  public final TextView textQuantityInLocation;

  @NonNull
  public final TextView textSku;

  @NonNull
  public final TextView textWarehouse;

  @NonNull
  public final LinearLayout viewBackground;

  /**
   * The arguments are stored as given with no checks. Several share a type, so a subclass that
   * swaps two of them compiles anyway and fills the wrong field.
   */
  protected ItemFulfillmentSortedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerCategory, ImageView imageProduct,
      LinearLayout linearLayout, TextView textCategory, TextView textCommittedQuantity,
      TextView textLessCapacity, TextView textName, TextView textQuantity,
      TextView textQuantityInLocation, TextView textSku, TextView textWarehouse,
      LinearLayout viewBackground) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCategory = containerCategory;
    this.imageProduct = imageProduct;
    this.linearLayout = linearLayout;
    this.textCategory = textCategory;
    this.textCommittedQuantity = textCommittedQuantity;
    this.textLessCapacity = textLessCapacity;
    this.textName = textName;
    this.textQuantity = textQuantity;
    this.textQuantityInLocation = textQuantityInLocation;
    this.textSku = textSku;
    this.textWarehouse = textWarehouse;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static ItemFulfillmentSortedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component through, so the result matches the deprecated
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFulfillmentSortedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFulfillmentSortedItemBinding>inflateInternal(inflater, R.layout.item_fulfillment_sorted_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFulfillmentSortedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFulfillmentSortedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the root gets no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<ItemFulfillmentSortedItemBinding>inflateInternal(inflater, R.layout.item_fulfillment_sorted_item, null, false, component);
  }

  public static ItemFulfillmentSortedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFulfillmentSortedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from
    // item_fulfillment_sorted_item.
    return (ItemFulfillmentSortedItemBinding)bind(component, view, R.layout.item_fulfillment_sorted_item);
  }
}
