/*
 * Gives typed access to the customer form sheet: twelve input fields, three nested dropdown
 * bindings, two overlay views, four switches, three LinearLayout containers, a title and a done
 * button. It creates instances from an inflater or from an existing view. Factories without a
 * component argument add DataBindingUtil's default component and forward to deprecated twins.
 * Those twins call ViewDataBinding with the bottom_sheet_create_customer layout id and cast the
 * result to this abstract type. A subclass fills every field through the protected constructor,
 * whose parameter order matches the field order.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Binding for the bottom_sheet_create_customer layout: the form that creates or edits a customer.
 */
public abstract class BottomSheetCreateCustomerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout containerSwitchAddDraftPickups;

  @NonNull
  public final LinearLayout containerSwitchAllowLoginWithoutAttachment;

  @NonNull
  public final LinearLayout containerView;

  /**
   * Dropdown fields hold nested bindings, not views; each dropdown's views are reached through its
   * binding.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownPaymentMethods;

  @NonNull
  public final DropdownListComponentBinding dropdownPricingLists;

  @NonNull
  public final DropdownListComponentBinding dropdownVillages;

  @NonNull
  public final OutlinedFormEditText etAddress;

  @NonNull
  public final OutlinedFormEditText etAddressDescription;

  @NonNull
  public final OutlinedFormEditText etBankAccount;

  @NonNull
  public final OutlinedFormEditText etBusinessName;

  @NonNull
  public final OutlinedFormEditText etEmail;

  @NonNull
  public final OutlinedFormEditText etFirstName;

  @NonNull
  public final OutlinedFormEditText etLastName;

  @NonNull
  public final OutlinedFormEditText etPassword;

  /**
   * etPaymentMethod and etPricingList are separate fields from the dropdown bindings and the
   * overlay views; this class does not connect them, so any link between them is made by the
   * caller.
   */
  @NonNull
  public final OutlinedFormEditText etPaymentMethod;

  @NonNull
  public final OutlinedFormEditText etPhone;

  @NonNull
  public final OutlinedFormEditText etPricingList;

  @NonNull
  public final OutlinedFormEditText etRegistrationNumber;

  /**
   * Declared as a plain View, so only View methods are available on both overlay fields without a
   * cast.
   */
  @NonNull
  public final View paymentMethodDropdownOverlay;

  @NonNull
  public final View pricingListDropdownOverlay;

  /**
   * All four switches are SwitchCompat from AndroidX AppCompat rather than the platform Switch.
   */
  @NonNull
  public final SwitchCompat switchAddDraftPickups;

  @NonNull
  public final SwitchCompat switchAllowApprovingPackages;

  @NonNull
  public final SwitchCompat switchAllowLoginWithoutAttachments;

  @NonNull
  public final SwitchCompat switchShowSenderAddress;

  @NonNull
  public final TextView textTitle;

  /**
   * Twenty-six views arrive in field order. Twelve share the OutlinedFormEditText type, three
   * share DropdownListComponentBinding and four share SwitchCompat, so a misplaced argument still
   * compiles and binds the wrong field.
   */
  protected BottomSheetCreateCustomerBinding(Object bindingComponent, View view, int localFieldCount,
      Button buttonDone,
      LinearLayout containerSwitchAddDraftPickups,
      LinearLayout containerSwitchAllowLoginWithoutAttachment,
      LinearLayout containerView,
      DropdownListComponentBinding dropdownPaymentMethods,
      DropdownListComponentBinding dropdownPricingLists,
      DropdownListComponentBinding dropdownVillages,
      OutlinedFormEditText etAddress,
      OutlinedFormEditText etAddressDescription,
      OutlinedFormEditText etBankAccount,
      OutlinedFormEditText etBusinessName,
      OutlinedFormEditText etEmail,
      OutlinedFormEditText etFirstName,
      OutlinedFormEditText etLastName,
      OutlinedFormEditText etPassword,
      OutlinedFormEditText etPaymentMethod,
      OutlinedFormEditText etPhone,
      OutlinedFormEditText etPricingList,
      OutlinedFormEditText etRegistrationNumber,
      View paymentMethodDropdownOverlay,
      View pricingListDropdownOverlay,
      SwitchCompat switchAddDraftPickups,
      SwitchCompat switchAllowApprovingPackages,
      SwitchCompat switchAllowLoginWithoutAttachments,
      SwitchCompat switchShowSenderAddress,
      TextView textTitle) {
    super(bindingComponent, view, localFieldCount);
    this.buttonDone = buttonDone;
    this.containerSwitchAddDraftPickups = containerSwitchAddDraftPickups;
    this.containerSwitchAllowLoginWithoutAttachment = containerSwitchAllowLoginWithoutAttachment;
    this.containerView = containerView;
    this.dropdownPaymentMethods = dropdownPaymentMethods;
    this.dropdownPricingLists = dropdownPricingLists;
    this.dropdownVillages = dropdownVillages;
    this.etAddress = etAddress;
    this.etAddressDescription = etAddressDescription;
    this.etBankAccount = etBankAccount;
    this.etBusinessName = etBusinessName;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPaymentMethod = etPaymentMethod;
    this.etPhone = etPhone;
    this.etPricingList = etPricingList;
    this.etRegistrationNumber = etRegistrationNumber;
    this.paymentMethodDropdownOverlay = paymentMethodDropdownOverlay;
    this.pricingListDropdownOverlay = pricingListDropdownOverlay;
    this.switchAddDraftPickups = switchAddDraftPickups;
    this.switchAllowApprovingPackages = switchAllowApprovingPackages;
    this.switchAllowLoginWithoutAttachments = switchAllowLoginWithoutAttachments;
    this.switchShowSenderAddress = switchShowSenderAddress;
    this.textTitle = textTitle;
  }

  @NonNull
  public static BottomSheetCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot pass through unchanged to the library's
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding the library creates for
    // bottom_sheet_create_customer is not of this type.
    return (BottomSheetCreateCustomerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_create_customer, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root stays detached until the caller adds it to
    // a hierarchy.
    return (BottomSheetCreateCustomerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_create_customer, null, false, component);
  }

  @NonNull
  public static BottomSheetCreateCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetCreateCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout with the given component; the one-argument
    // bind supplies DataBindingUtil's default instead.
    return (BottomSheetCreateCustomerBinding)bind(component, view, R.layout.bottom_sheet_create_customer);
  }
}
