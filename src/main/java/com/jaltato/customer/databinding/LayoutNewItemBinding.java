/*
 * Abstract data binding class for layout_new_item that keeps the row's remove button and its two
 * OutlinedFormEditText fields as final fields. Each inflate overload hands
 * R.layout.layout_new_item to ViewDataBinding.inflateInternal. The bind overloads map a view
 * already inflated from that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A generated subclass supplies the views through the
 * protected constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Binding for the layout_new_item layout: one shipment item row with its name, price and remove button.
 */
public abstract class LayoutNewItemBinding extends ViewDataBinding {
  @NonNull
  public final View buttonRemoveItem;

  @NonNull
  public final OutlinedFormEditText etItemName;

  @NonNull
  public final OutlinedFormEditText etItemPrice;

  /**
   * The views are stored exactly as handed in, so the subclass decides which mapped view lands in
   * which field; localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutNewItemBinding(Object bindingComponent, View view, int localFieldCount,
      View buttonRemoveItem,
      OutlinedFormEditText etItemName,
      OutlinedFormEditText etItemPrice) {
    super(bindingComponent, view, localFieldCount);
    this.buttonRemoveItem = buttonRemoveItem;
    this.etItemName = etItemName;
    this.etItemPrice = etItemPrice;
  }

  @NonNull
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding created for this layout id. With
    // attachToRoot false, root only supplies layout params, and the caller adds the view itself.
    return (LayoutNewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is built detached and its XML layout params have no parent to
    // be resolved against.
    return (LayoutNewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_item, null, false, component);
  }

  @NonNull
  public static LayoutNewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutNewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view inflated from layout_new_item.
    return (LayoutNewItemBinding)bind(component, view, R.layout.layout_new_item);
  }
}
