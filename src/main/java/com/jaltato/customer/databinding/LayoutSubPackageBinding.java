/*
 * Declares the binding type for layout_sub_package. It holds a remove button, the add and remove
 * containers, and five OutlinedFormEditText inputs for height, invoice, length, weight and width.
 * The static inflate overloads pass the layout id to inflateInternal. The bind overloads wrap a
 * view that is already inflated. LayoutSubPackageBindingImpl supplies the view instances through
 * the protected constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class LayoutSubPackageBinding extends ViewDataBinding {

  @NonNull
  public final View buttonRemoveSubPackage;

  @NonNull
  public final LinearLayout containerAddSubPackage;

  @NonNull
  public final LinearLayout containerRemoveSubPackage;

  @NonNull
  public final OutlinedFormEditText etSubPackageHeight;

  @NonNull
  public final OutlinedFormEditText etSubPackageInvoice;

  @NonNull
  public final OutlinedFormEditText etSubPackageLength;

  @NonNull
  public final OutlinedFormEditText etSubPackageWeight;

  @NonNull
  public final OutlinedFormEditText etSubPackageWidth;

  /**
   * Each view field is final and assigned once here. _localFieldCount goes to the base class to
   * size its observable slots.
   */
  protected LayoutSubPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonRemoveSubPackage, LinearLayout containerAddSubPackage,
      LinearLayout containerRemoveSubPackage, OutlinedFormEditText etSubPackageHeight,
      OutlinedFormEditText etSubPackageInvoice, OutlinedFormEditText etSubPackageLength,
      OutlinedFormEditText etSubPackageWeight, OutlinedFormEditText etSubPackageWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRemoveSubPackage = buttonRemoveSubPackage;
    this.containerAddSubPackage = containerAddSubPackage;
    this.containerRemoveSubPackage = containerRemoveSubPackage;
    this.etSubPackageHeight = etSubPackageHeight;
    this.etSubPackageInvoice = etSubPackageInvoice;
    this.etSubPackageLength = etSubPackageLength;
    this.etSubPackageWeight = etSubPackageWeight;
    this.etSubPackageWidth = etSubPackageWidth;
  }

  @NonNull
  public static LayoutSubPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false, the returned binding's root is not added to
    // root.
    return ViewDataBinding.<LayoutSubPackageBinding>inflateInternal(inflater, R.layout.layout_sub_package, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<LayoutSubPackageBinding>inflateInternal(inflater, R.layout.layout_sub_package, null, false, component);
  }

  public static LayoutSubPackageBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view. The result is cast to this type,
    // so the view must come from layout_sub_package.
    return (LayoutSubPackageBinding)bind(component, view, R.layout.layout_sub_package);
  }
}
