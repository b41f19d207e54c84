/*
 * Declares the typed view and variable surface for a sub-package tracking row that contains six
 * included property rows (barcode, height, invoice, length, weight, width). It also holds two
 * bindable variables, a title text and an icon drawable, whose setters a concrete subclass must
 * supply. The static inflate and bind overloads all go through the data-binding library for the
 * item_track_subpackage layout, using the default DataBindingComponent unless one is passed in.
 */
package com.jaltato.customer.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Subclasses get the included rows and variable storage from here and must implement the variable
 * setters.
 */
public abstract class ItemTrackSubpackageBinding extends ViewDataBinding {
  @NonNull
  public final ItemPackagePropertyBinding subpackageBarcode;

  @NonNull
  public final ItemPackagePropertyBinding subpackageHeight;

  @NonNull
  public final ItemPackagePropertyBinding subpackageInvoice;

  @NonNull
  public final ItemPackagePropertyBinding subpackageLength;

  @NonNull
  public final ItemPackagePropertyBinding subpackageWeight;

  @NonNull
  public final ItemPackagePropertyBinding subpackageWidth;

  /**
   * The backing value for the title variable; getTitleText returns it, and only a subclass setter
   * writes it.
   */
  @Bindable
  protected String mTitleText;

  /**
   * The backing drawable for the icon variable; it may be null, as the getter's annotation allows.
   */
  @Bindable
  protected Drawable mIconSrc;

  /**
   * _localFieldCount is passed straight to the base class and sizes its table of observed fields;
   * the six included bindings are stored exactly as received.
   */
  protected ItemTrackSubpackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemPackagePropertyBinding subpackageBarcode, ItemPackagePropertyBinding subpackageHeight,
      ItemPackagePropertyBinding subpackageInvoice, ItemPackagePropertyBinding subpackageLength,
      ItemPackagePropertyBinding subpackageWeight, ItemPackagePropertyBinding subpackageWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subpackageBarcode = subpackageBarcode;
    this.subpackageHeight = subpackageHeight;
    this.subpackageInvoice = subpackageInvoice;
    this.subpackageLength = subpackageLength;
    this.subpackageWeight = subpackageWeight;
    this.subpackageWidth = subpackageWidth;
  }

  /**
   * This is abstract, so the storing and rebinding behaviour comes from the concrete subclass.
   */
  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setIconSrc(@Nullable Drawable iconSrc);

  @Nullable
  public Drawable getIconSrc() {
    return mIconSrc;
  }

  /**
   * Inflation uses DataBindingUtil.getDefaultComponent, which is the same as calling the component
   * overload explicitly.
   */
  @NonNull
  public static ItemTrackSubpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemTrackSubpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id through the data-binding library and returns
    // the binding it creates, cast to this type.
    return ViewDataBinding.<ItemTrackSubpackageBinding>inflateInternal(inflater, R.layout.item_track_subpackage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackSubpackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemTrackSubpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrackSubpackageBinding>inflateInternal(inflater, R.layout.item_track_subpackage, null, false, component);
  }

  /**
   * This binds an already-inflated view with the default component, as the inflate overloads do.
   */
  public static ItemTrackSubpackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTrackSubpackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // item_track_subpackage, or the cast fails.
    return (ItemTrackSubpackageBinding)bind(component, view, R.layout.item_track_subpackage);
  }
}
