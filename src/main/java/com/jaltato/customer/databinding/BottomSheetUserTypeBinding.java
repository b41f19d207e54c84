/*
 * Exposes the eight views of the user-type bottom sheet as final typed fields: a title, a customer
 * row and an employee row each with its radio button and label, and a done button. Every static
 * inflate and bind overload resolves to the data binding runtime with
 * R.layout.bottom_sheet_user_type. The runtime creates BottomSheetUserTypeBindingImpl, which finds
 * the views and passes them to the protected constructor. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for the bottom_sheet_user_type layout: the choice between customers and employees.
 */
public abstract class BottomSheetUserTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout linearLayoutCustomer;

  @NonNull
  public final LinearLayout linearLayoutUser;

  @NonNull
  public final RadioButton radioButtonCustomer;

  @NonNull
  public final RadioButton radioButtonUser;

  @NonNull
  public final TextView textCustomerRadioButton;

  @NonNull
  public final TextView textEmployeeRadioButton;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only through BottomSheetUserTypeBindingImpl, which supplies the views in this order
   * after mapBindings has found them; localFieldCount is forwarded unchanged.
   */
  protected BottomSheetUserTypeBinding(Object bindingComponent, View view, int localFieldCount,
      Button buttonDone,
      LinearLayout linearLayoutCustomer,
      LinearLayout linearLayoutUser,
      RadioButton radioButtonCustomer,
      RadioButton radioButtonUser,
      TextView textCustomerRadioButton,
      TextView textEmployeeRadioButton,
      TextView textTitle) {
    super(bindingComponent, view, localFieldCount);
    this.buttonDone = buttonDone;
    this.linearLayoutCustomer = linearLayoutCustomer;
    this.linearLayoutUser = linearLayoutUser;
    this.radioButtonCustomer = radioButtonCustomer;
    this.radioButtonUser = radioButtonUser;
    this.textCustomerRadioButton = textCustomerRadioButton;
    this.textEmployeeRadioButton = textEmployeeRadioButton;
    this.textTitle = textTitle;
  }

  @NonNull
  public static BottomSheetUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes the common call into the deprecated overload, so on this path the layout id appears
    // in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BottomSheetUserTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_user_type, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater has nothing to apply the root's layout_ attributes against, and
    // the caller must attach the returned root view itself.
    return (BottomSheetUserTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_user_type, null, false, component);
  }

  @NonNull
  public static BottomSheetUserTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetUserTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from bottom_sheet_user_type.
    return (BottomSheetUserTypeBinding)bind(component, view, R.layout.bottom_sheet_user_type);
  }
}
