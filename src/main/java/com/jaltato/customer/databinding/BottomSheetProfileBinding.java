/*
 * Gives callers the seven views of the profile bottom sheet as final typed fields, found once when
 * the layout is inflated or bound. Each static inflate and bind overload ends in the data binding
 * runtime with R.layout.bottom_sheet_profile. The runtime creates BottomSheetProfileBindingImpl,
 * which collects the views and passes them up through the protected constructor. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for the bottom_sheet_profile layout: the signed-in account with its policy, language and log-out actions.
 */
public abstract class BottomSheetProfileBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so each field names the same view for as long as this
   * binding lives.
   */
  @NonNull
  public final TextView buttonChangeLanguage;

  @NonNull
  public final TextView buttonCompanyPolicy;

  @NonNull
  public final TextView buttonLogout;

  @NonNull
  public final ImageView imageViewCustomerLogo;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  /**
   * Only BottomSheetProfileBindingImpl calls this, passing the views in exactly this parameter
   * order; localFieldCount goes to ViewDataBinding and is 0 from that subclass, so no field is
   * observed.
   */
  protected BottomSheetProfileBinding(Object bindingComponent, View view, int localFieldCount,
      TextView buttonChangeLanguage,
      TextView buttonCompanyPolicy,
      TextView buttonLogout,
      ImageView imageViewCustomerLogo,
      TextView textEmail,
      TextView textName,
      TextView textPhone) {
    super(bindingComponent, view, localFieldCount);
    this.buttonChangeLanguage = buttonChangeLanguage;
    this.buttonCompanyPolicy = buttonCompanyPolicy;
    this.buttonLogout = buttonLogout;
    this.imageViewCustomerLogo = imageViewCustomerLogo;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @NonNull
  public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding the runtime built for
    // it, which the cast then narrows.
    return (BottomSheetProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_profile, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and the
    // caller must add it to a container.
    return (BottomSheetProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_profile, null, false, component);
  }

  @NonNull
  public static BottomSheetProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetProfileBinding)bind(component, view, R.layout.bottom_sheet_profile);
  }
}
