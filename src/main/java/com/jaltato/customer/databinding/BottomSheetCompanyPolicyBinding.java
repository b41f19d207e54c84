/*
 * Declares the company policy bottom sheet's four views: the logo image, the company name, the
 * policy title and the policy text. Its inflate and bind entry points all end in a ViewDataBinding
 * helper given R.layout.bottom_sheet_company_policy. The non-deprecated overloads use
 * DataBindingUtil's default component, and the deprecated ones take it from the caller.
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

public abstract class BottomSheetCompanyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCustomerLogo;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textCompanyPolicy;

  @NonNull
  public final TextView titleCompanyPolicy;

  /**
   * Parameters run in alphabetical field order, so textCompanyPolicy comes before
   * titleCompanyPolicy, and subclasses must pass views in that order.
   */
  protected BottomSheetCompanyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewCustomerLogo, TextView textCompanyName,
      TextView textCompanyPolicy, TextView titleCompanyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCustomerLogo = imageViewCustomerLogo;
    this.textCompanyName = textCompanyName;
    this.textCompanyPolicy = textCompanyPolicy;
    this.titleCompanyPolicy = titleCompanyPolicy;
  }

  @NonNull
  public static BottomSheetCompanyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCompanyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<BottomSheetCompanyPolicyBinding>inflateInternal(inflater, R.layout.bottom_sheet_company_policy, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCompanyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCompanyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the returned view is detached until the caller adds
    // it somewhere.
    return ViewDataBinding.<BottomSheetCompanyPolicyBinding>inflateInternal(inflater, R.layout.bottom_sheet_company_policy, null, false, component);
  }

  @NonNull
  public static BottomSheetCompanyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCompanyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected bind resolves the binding for this layout id, and the result is cast to this
    // type.
    return (BottomSheetCompanyPolicyBinding)bind(component, view, R.layout.bottom_sheet_company_policy);
  }
}
