/*
 * Declares typed handles to the views of the create-user bottom sheet and the static entry points
 * that produce them. Callers get an instance through inflate, which inflates the layout resource,
 * or through bind, which attaches to an already inflated view. Both resolve through the data
 * binding library, which constructs the implementation subclass that fills these fields. The
 * constructor takes one argument per field and only stores it, so the fields are fixed once
 * construction ends.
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
 * Binding for the bottom_sheet_create_user layout: the form that creates or edits an admin user.
 */
public abstract class BottomSheetCreateUserBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout containerView;

  /**
   * A nested binding for the dropdown layout, not a view: its widgets are reached through its own
   * fields. The same holds for dropdownRoles and dropdownVillages.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownHubs;

  @NonNull
  public final DropdownListComponentBinding dropdownRoles;

  @NonNull
  public final DropdownListComponentBinding dropdownVillages;

  @NonNull
  public final OutlinedFormEditText etAddress;

  @NonNull
  public final OutlinedFormEditText etAddressDescription;

  @NonNull
  public final OutlinedFormEditText etEmail;

  @NonNull
  public final OutlinedFormEditText etFirstName;

  @NonNull
  public final OutlinedFormEditText etHub;

  @NonNull
  public final OutlinedFormEditText etLastName;

  @NonNull
  public final OutlinedFormEditText etPassword;

  @NonNull
  public final OutlinedFormEditText etPhone;

  @NonNull
  public final OutlinedFormEditText etRole;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast;
   * roleDropdownOverlay is the same.
   */
  @NonNull
  public final View hubDropdownOverlay;

  @NonNull
  public final View roleDropdownOverlay;

  @NonNull
  public final SwitchCompat switchAllowDeliveringPackages;

  @NonNull
  public final SwitchCompat switchAllowPostponingPackages;

  @NonNull
  public final SwitchCompat switchAllowReturningPackages;

  @NonNull
  public final LinearLayout switchesContainer;

  @NonNull
  public final TextView textTitle;

  /**
   * Called by the implementation subclass; localFieldCount is the number of observable fields the
   * base class tracks, and that subclass passes 0.
   */
  protected BottomSheetCreateUserBinding(Object bindingComponent, View view, int localFieldCount,
      Button buttonDone,
      LinearLayout containerView,
      DropdownListComponentBinding dropdownHubs,
      DropdownListComponentBinding dropdownRoles,
      DropdownListComponentBinding dropdownVillages,
      OutlinedFormEditText etAddress,
      OutlinedFormEditText etAddressDescription,
      OutlinedFormEditText etEmail,
      OutlinedFormEditText etFirstName,
      OutlinedFormEditText etHub,
      OutlinedFormEditText etLastName,
      OutlinedFormEditText etPassword,
      OutlinedFormEditText etPhone,
      OutlinedFormEditText etRole,
      View hubDropdownOverlay,
      View roleDropdownOverlay,
      SwitchCompat switchAllowDeliveringPackages,
      SwitchCompat switchAllowPostponingPackages,
      SwitchCompat switchAllowReturningPackages,
      LinearLayout switchesContainer,
      TextView textTitle) {
    // The base constructor runs first; each argument is then stored as given, with no null check,
    // so a slot that mapBindings left empty is stored as null.
    super(bindingComponent, view, localFieldCount);
    this.buttonDone = buttonDone;
    this.containerView = containerView;
    this.dropdownHubs = dropdownHubs;
    this.dropdownRoles = dropdownRoles;
    this.dropdownVillages = dropdownVillages;
    this.etAddress = etAddress;
    this.etAddressDescription = etAddressDescription;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etHub = etHub;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etRole = etRole;
    this.hubDropdownOverlay = hubDropdownOverlay;
    this.roleDropdownOverlay = roleDropdownOverlay;
    this.switchAllowDeliveringPackages = switchAllowDeliveringPackages;
    this.switchAllowPostponingPackages = switchAllowPostponingPackages;
    this.switchAllowReturningPackages = switchAllowReturningPackages;
    this.switchesContainer = switchesContainer;
    this.textTitle = textTitle;
  }

  /**
   * Uses the app-wide default component; attachToRoot true adds the inflated root to root, while
   * false uses root only for layout parameters.
   */
  @NonNull
  public static BottomSheetCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bottom_sheet_create_user and casts the result; the cast holds because the library
    // maps that layout id to this class's implementation.
    return (BottomSheetCreateUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_create_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent layout parameters.
   */
  @NonNull
  public static BottomSheetCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BottomSheetCreateUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_create_user, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottom_sheet_create_user layout, because the lookup
   * is keyed on that layout id.
   */
  @NonNull
  public static BottomSheetCreateUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetCreateUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetCreateUserBinding)bind(component, view, R.layout.bottom_sheet_create_user);
  }
}
