/*
 * Declares the public view fields of the admin postpone-package dialog and the static entry points
 * that inflate or bind its layout. Every inflate overload ends in inflateInternal with
 * dialog_admin_postpone_package, and every bind overload passes that same layout id, so the
 * concrete class that fills these fields is looked up from the layout. Overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class DialogAdminPostponePackageBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final CardView containerView;

  @NonNull
  public final View deliveryDateOverlay;

  /**
   * Null when the dropdown include's view was not found in the inflated layout, so callers must
   * check before use.
   */
  @Nullable
  public final DropdownListComponentBinding dropdownDrivers;

  @NonNull
  public final OutlinedFormEditText etDriver;

  @NonNull
  public final OutlinedFormEditText etNotes;

  @NonNull
  public final OutlinedFormEditText etPostponeDate;

  @NonNull
  public final TextView title;

  /**
   * Each field is assigned once here; subclasses pass the views in exactly this parameter order.
   */
  protected DialogAdminPostponePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonDone, CardView containerView, View deliveryDateOverlay,
      DropdownListComponentBinding dropdownDrivers, OutlinedFormEditText etDriver,
      OutlinedFormEditText etNotes, OutlinedFormEditText etPostponeDate, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.containerView = containerView;
    this.deliveryDateOverlay = deliveryDateOverlay;
    this.dropdownDrivers = dropdownDrivers;
    this.etDriver = etDriver;
    this.etNotes = etNotes;
    this.etPostponeDate = etPostponeDate;
    this.title = title;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogAdminPostponePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static DialogAdminPostponePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and handed straight to inflateInternal, which inflates the
    // layout and returns its binding.
    return ViewDataBinding.<DialogAdminPostponePackageBinding>inflateInternal(inflater, R.layout.dialog_admin_postpone_package, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static DialogAdminPostponePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static DialogAdminPostponePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAdminPostponePackageBinding>inflateInternal(inflater, R.layout.dialog_admin_postpone_package, null, false, component);
  }

  /**
   * The view must be the root of dialog_admin_postpone_package, because the lookup uses that
   * layout id.
   */
  public static DialogAdminPostponePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with the given binding component, passed as Object.
   */
  @Deprecated
  public static DialogAdminPostponePackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding type registered for this layout id and casts the result.
    return (DialogAdminPostponePackageBinding)bind(component, view, R.layout.dialog_admin_postpone_package);
  }
}
