/*
 * Has the same abstract shape as ItemAddShipmentSectionTitleBinding: one ImageView field, a
 * Drawable and a String that can be bound, and abstract setters. The difference is that every
 * inflate and bind factory here targets R.layout.item_add_shipment_section_title_dark. A subclass
 * supplies the setters, and the getters return whatever those setters last stored.
 */
package com.jaltato.customer.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class ItemAddShipmentSectionTitleDarkBinding extends ViewDataBinding {
  /**
   * Image view that displays itemSrc; final and set once from the constructor argument.
   */
  @NonNull
  public final ImageView imageBarProfile;

  @Bindable
  protected Drawable mItemSrc;

  /**
   * Holds the last title passed to setTitleText, or null if none has been set; the getter reads
   * this field directly.
   */
  @Bindable
  protected String mTitleText;

  protected ItemAddShipmentSectionTitleDarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBarProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBarProfile = imageBarProfile;
  }

  public abstract void setItemSrc(@Nullable Drawable itemSrc);

  @Nullable
  public Drawable getItemSrc() {
    return mItemSrc;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  /**
   * Delegates to the four-argument form with the default binding component. If attachToRoot is
   * true, the inflated view is added to root.
   */
  @NonNull
  public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddShipmentSectionTitleDarkBinding>inflateInternal(inflater, R.layout.item_add_shipment_section_title_dark, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so a caller that needs container layout params
   * should use the three-argument form.
   */
  @NonNull
  public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddShipmentSectionTitleDarkBinding>inflateInternal(inflater, R.layout.item_add_shipment_section_title_dark, null, false, component);
  }

  public static ItemAddShipmentSectionTitleDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view without inflating again; the cast assumes the view came from
   * the dark layout, not the light one.
   */
  @Deprecated
  public static ItemAddShipmentSectionTitleDarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddShipmentSectionTitleDarkBinding)bind(component, view, R.layout.item_add_shipment_section_title_dark);
  }
}
