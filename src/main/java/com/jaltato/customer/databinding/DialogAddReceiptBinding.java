/*
 * Declares the typed view fields of the dialog_add_receipt layout and the static entry points that
 * create them. Every inflate and bind overload ends in the data binding library with this layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent(), and the others
 * forward the one given. The library creates the concrete subclass and returns it as this abstract
 * type, so callers never construct it directly. Fields are final and set once in the constructor,
 * and dropdownCodMethods is a nested binding object rather than a view.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class DialogAddReceiptBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonCaptureImage;

  /**
   * This field is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View buttonCodMethodsDropdown;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout buttonLoadImage;

  @NonNull
  public final LinearLayout containerPodControls;

  @NonNull
  public final LinearLayout containerThumbnails;

  /**
   * This is a nested binding for the dropdown's own layout, and the views inside the dropdown are
   * reached through its fields.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownCodMethods;

  @NonNull
  public final OutlinedFormEditText etAmount;

  @NonNull
  public final OutlinedFormEditText etCodMethods;

  @NonNull
  public final OutlinedFormEditText etNotes;

  @NonNull
  public final RecyclerView rvThumbnails;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass supplies the count for this layout.
   */
  protected DialogAddReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonCaptureImage, View buttonCodMethodsDropdown, Button buttonDone,
      LinearLayout buttonLoadImage, LinearLayout containerPodControls,
      LinearLayout containerThumbnails, DropdownListComponentBinding dropdownCodMethods,
      OutlinedFormEditText etAmount, OutlinedFormEditText etCodMethods,
      OutlinedFormEditText etNotes, RecyclerView rvThumbnails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCaptureImage = buttonCaptureImage;
    this.buttonCodMethodsDropdown = buttonCodMethodsDropdown;
    this.buttonDone = buttonDone;
    this.buttonLoadImage = buttonLoadImage;
    this.containerPodControls = containerPodControls;
    this.containerThumbnails = containerThumbnails;
    this.dropdownCodMethods = dropdownCodMethods;
    this.etAmount = etAmount;
    this.etCodMethods = etCodMethods;
    this.etNotes = etNotes;
    this.rvThumbnails = rvThumbnails;
  }

  @NonNull
  public static DialogAddReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwarding the default component makes this call behave the same as the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return the binding already typed as this
    // class.
    return ViewDataBinding.<DialogAddReceiptBinding>inflateInternal(inflater, R.layout.dialog_add_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated root comes back unattached.
    return ViewDataBinding.<DialogAddReceiptBinding>inflateInternal(inflater, R.layout.dialog_add_receipt, null, false, component);
  }

  public static DialogAddReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the given view tree.
    return (DialogAddReceiptBinding)bind(component, view, R.layout.dialog_add_receipt);
  }
}
