/*
 * Gives typed access to the sign-up form's inputs, buttons, policy checkbox, country code picker,
 * three nested dropdown bindings and toolbar binding, and creates instances from an inflater or an
 * existing view. The three-argument inflate, the one-argument inflate and the one-argument bind
 * each forward to a deprecated twin with DataBindingUtil's default component. Those twins call
 * ViewDataBinding with the activity_sign_up layout id. The result is cast to this abstract type,
 * so that layout must produce a subclass of it, which fills every field through the protected
 * constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Binding for the activity_sign_up layout: the customer sign-up form.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods apply without a cast; the same holds for
   * buttonExpectedNumberOfMonthlyPackages.
   */
  @NonNull
  public final View buttonCategory;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonExit;

  @NonNull
  public final View buttonExpectedNumberOfMonthlyPackages;

  @NonNull
  public final FrameLayout categoryContainer;

  @NonNull
  public final CheckBox checkBoxAgreePolicy;

  @NonNull
  public final LinearLayout containerCompanyPolicy;

  @NonNull
  public final CountryCodePicker countyCodePicker;

  /**
   * Each of the three dropdown fields is a nested binding rather than a view; the dropdown's own
   * views are reached through it.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownCategory;

  @NonNull
  public final DropdownListComponentBinding dropdownMonthlyPackages;

  @NonNull
  public final DropdownListComponentBinding dropdownVillages;

  @NonNull
  public final OutlinedFormEditText etAddress;

  @NonNull
  public final OutlinedFormEditText etAddressDescription;

  @NonNull
  public final OutlinedFormEditText etBusinessName;

  @NonNull
  public final OutlinedFormEditText etCategory;

  @NonNull
  public final OutlinedFormEditText etMobileNumber;

  @NonNull
  public final OutlinedFormEditText etMonthlyPackages;

  @NonNull
  public final OutlinedFormEditText etRegistrationNumber;

  @NonNull
  public final TextView textViewAgreePolicy;

  /**
   * A nested binding for the toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarSignUpBinding toolbarMain;

  /**
   * Parameters come in the same order as the fields, and a subclass must pass each view in its
   * matching position. Several share a type, for example etAddress and etAddressDescription, so a
   * swapped pair still compiles and wires the wrong field.
   */
  protected ActivitySignUpBinding(Object bindingComponent, View view, int localFieldCount,
      View buttonCategory,
      Button buttonDone,
      Button buttonExit,
      View buttonExpectedNumberOfMonthlyPackages,
      FrameLayout categoryContainer,
      CheckBox checkBoxAgreePolicy,
      LinearLayout containerCompanyPolicy,
      CountryCodePicker countyCodePicker,
      DropdownListComponentBinding dropdownCategory,
      DropdownListComponentBinding dropdownMonthlyPackages,
      DropdownListComponentBinding dropdownVillages,
      OutlinedFormEditText etAddress,
      OutlinedFormEditText etAddressDescription,
      OutlinedFormEditText etBusinessName,
      OutlinedFormEditText etCategory,
      OutlinedFormEditText etMobileNumber,
      OutlinedFormEditText etMonthlyPackages,
      OutlinedFormEditText etRegistrationNumber,
      TextView textViewAgreePolicy,
      ToolbarSignUpBinding toolbarMain) {
    super(bindingComponent, view, localFieldCount);
    this.buttonCategory = buttonCategory;
    this.buttonDone = buttonDone;
    this.buttonExit = buttonExit;
    this.buttonExpectedNumberOfMonthlyPackages = buttonExpectedNumberOfMonthlyPackages;
    this.categoryContainer = categoryContainer;
    this.checkBoxAgreePolicy = checkBoxAgreePolicy;
    this.containerCompanyPolicy = containerCompanyPolicy;
    this.countyCodePicker = countyCodePicker;
    this.dropdownCategory = dropdownCategory;
    this.dropdownMonthlyPackages = dropdownMonthlyPackages;
    this.dropdownVillages = dropdownVillages;
    this.etAddress = etAddress;
    this.etAddressDescription = etAddressDescription;
    this.etBusinessName = etBusinessName;
    this.etCategory = etCategory;
    this.etMobileNumber = etMobileNumber;
    this.etMonthlyPackages = etMonthlyPackages;
    this.etRegistrationNumber = etRegistrationNumber;
    this.textViewAgreePolicy = textViewAgreePolicy;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding the library creates for activity_sign_up
    // is not of this type.
    return (ActivitySignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (ActivitySignUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one; the activity_sign_up layout id is
    // passed with it, so the view must come from that layout.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
