/*
 * Wraps the views of R.layout.item_add_shipment_section_title together with two bindable values, a
 * Drawable and a title String. Every inflate and bind factory ends in ViewDataBinding with this
 * one layout id. Callers then push values through setItemSrc and setTitleText. A concrete subclass
 * decides how those values reach the views, while the getters here only hand back the last stored
 * value.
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

public abstract class ItemAddShipmentSectionTitleBinding extends ViewDataBinding {
  /**
   * The ImageView that shows itemSrc; it is assigned once by the constructor from the view the
   * subclass passes in.
   */
  @NonNull
  public final ImageView imageBarProfile;

  /**
   * Written only by the subclass's setItemSrc; getItemSrc returns null until that setter has run.
   */
  @Bindable
  protected Drawable mItemSrc;

  @Bindable
  protected String mTitleText;

  protected ItemAddShipmentSectionTitleBinding(Object _bindingComponent, View _root,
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
   * Uses the default binding component; with attachToRoot false the new view takes its layout
   * params from root but is not added to it.
   */
  @NonNull
  public static ItemAddShipmentSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddShipmentSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddShipmentSectionTitleBinding>inflateInternal(inflater, R.layout.item_add_shipment_section_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddShipmentSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view has no layout params from a container.
   */
  @NonNull
  @Deprecated
  public static ItemAddShipmentSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddShipmentSectionTitleBinding>inflateInternal(inflater, R.layout.item_add_shipment_section_title, null, false, component);
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one; the cast in the
   * two-argument form assumes the view came from item_add_shipment_section_title.
   */
  public static ItemAddShipmentSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddShipmentSectionTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAddShipmentSectionTitleBinding)bind(component, view, R.layout.item_add_shipment_section_title);
  }
}
