/*
 * Declares the views of the ask-for-driver dialog: a vehicle type picker, notes, capture and load
 * image buttons, and a thumbnail list. It also provides static factories that inflate or bind
 * layout dialog_ask_for_driver. Each overload without a component delegates with DataBindingUtil's
 * default component, so every path ends in inflateInternal or the base bind with the same layout
 * id.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class DialogAskForDriverBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final LinearLayout buttonCaptureImage;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout buttonLoadImage;

  /**
   * A plain View rather than a button type, so only generic View behaviour such as click listeners
   * is available without a cast.
   */
  @NonNull
  public final View buttonVehicleTypesDropdown;

  @NonNull
  public final LinearLayout containerThumbnails;

  /**
   * Nullable because the dropdown include is wrapped only when its view was found.
   */
  @Nullable
  public final DropdownListComponentBinding dropdownVehicleType;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final OutlinedFormEditText etVehicleType;

  @NonNull
  public final RecyclerView rvThumbnails;

  /**
   * Fields are set once here in this exact parameter order, which subclasses must follow when
   * passing views.
   */
  protected DialogAskForDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, LinearLayout buttonCaptureImage, Button buttonDone,
      LinearLayout buttonLoadImage, View buttonVehicleTypesDropdown,
      LinearLayout containerThumbnails, DropdownListComponentBinding dropdownVehicleType,
      EditText etNotes, OutlinedFormEditText etVehicleType, RecyclerView rvThumbnails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonCaptureImage = buttonCaptureImage;
    this.buttonDone = buttonDone;
    this.buttonLoadImage = buttonLoadImage;
    this.buttonVehicleTypesDropdown = buttonVehicleTypesDropdown;
    this.containerThumbnails = containerThumbnails;
    this.dropdownVehicleType = dropdownVehicleType;
    this.etNotes = etNotes;
    this.etVehicleType = etVehicleType;
    this.rvThumbnails = rvThumbnails;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is left
   * detached.
   */
  @NonNull
  public static DialogAskForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static DialogAskForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_ask_for_driver and returns the binding created for it.
    return ViewDataBinding.<DialogAskForDriverBinding>inflateInternal(inflater, R.layout.dialog_ask_for_driver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static DialogAskForDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static DialogAskForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAskForDriverBinding>inflateInternal(inflater, R.layout.dialog_ask_for_driver, null, false, component);
  }

  /**
   * The view must be the root of dialog_ask_for_driver for the lookup by layout id to produce this
   * type.
   */
  public static DialogAskForDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with the given binding component, passed as Object.
   */
  @Deprecated
  public static DialogAskForDriverBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAskForDriverBinding)bind(component, view, R.layout.dialog_ask_for_driver);
  }
}
