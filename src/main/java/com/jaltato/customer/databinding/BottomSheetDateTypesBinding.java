/*
 * Holds typed references to the done button and the two status selectors in the date-types bottom
 * sheet layout, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to the deprecated overload that takes the component as Object.
 * That overload calls ViewDataBinding with R.layout.bottom_sheet_date_types and casts the result.
 * A subclass such as BottomSheetDateTypesBindingImpl passes the views it finds to the protected
 * constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.StatusSelector;

public abstract class BottomSheetDateTypesBinding extends ViewDataBinding {

  /**
   * Final and set once by the constructor, so this reference to the layout's done button never
   * changes after binding.
   */
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final StatusSelector selectorCreatedDate;

  @NonNull
  public final StatusSelector selectorDeliveredCodDate;

  protected BottomSheetDateTypesBinding(Object bindingComponent, View view, int localFieldCount,
      Button buttonDone, StatusSelector selectorCreatedDate,
      StatusSelector selectorDeliveredCodDate) {
    // localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
    // it; BottomSheetDateTypesBindingImpl passes 0.
    super(bindingComponent, view, localFieldCount);
    this.buttonDone = buttonDone;
    this.selectorCreatedDate = selectorCreatedDate;
    this.selectorDeliveredCodDate = selectorDeliveredCodDate;
  }

  @NonNull
  public static BottomSheetDateTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDateTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; the layout id decides which
    // binding the library builds.
    return (BottomSheetDateTypesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_date_types, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDateTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDateTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated on its own, so layout
    // parameters that need a parent are not applied and the caller must add the view to a parent.
    return (BottomSheetDateTypesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_date_types, null, false, component);
  }

  @NonNull
  public static BottomSheetDateTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDateTypesBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (BottomSheetDateTypesBinding)bind(component, view, com.jaltato.customer.R.layout.bottom_sheet_date_types);
  }
}
