/*
 * Gives typed access to a search bottom sheet's inputs, two scanner image views, four cancel
 * labels, a container and a done button, and creates instances from an inflater or from an
 * existing view. Each non-deprecated factory adds DataBindingUtil's default component and forwards
 * to a deprecated twin. That twin calls ViewDataBinding with the bottom_sheet_admin_package_search
 * layout id and casts the result to this abstract type. A subclass fills the fields through the
 * protected constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for the bottom_sheet_admin_package_search layout: barcode, invoice, phone and general search fields.
 */
public abstract class BottomSheetAdminPackageSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final EditText etGlobalSearch;

  @NonNull
  public final EditText etReceiverPhone;

  @NonNull
  public final EditText etSearchBarcode;

  @NonNull
  public final EditText etSearchInvoiceNumber;

  @NonNull
  public final ImageView imageShowScannerForBarcode;

  @NonNull
  public final ImageView imageShowScannerForInvoice;

  @NonNull
  public final TextView textGeneralSearchCancel;

  @NonNull
  public final TextView textInvoiceNumberSearchCancel;

  @NonNull
  public final TextView textPackageNumberSearchCancel;

  @NonNull
  public final TextView textReceiverPhoneSearchCancel;

  /**
   * A subclass passes the twelve views in this parameter order. Four EditTexts and four TextViews
   * share types, so a misordered argument still compiles and wires the wrong field.
   */
  protected BottomSheetAdminPackageSearchBinding(Object bindingComponent, View view, int localFieldCount,
      Button buttonDone,
      LinearLayout containerView,
      EditText etGlobalSearch,
      EditText etReceiverPhone,
      EditText etSearchBarcode,
      EditText etSearchInvoiceNumber,
      ImageView imageShowScannerForBarcode,
      ImageView imageShowScannerForInvoice,
      TextView textGeneralSearchCancel,
      TextView textInvoiceNumberSearchCancel,
      TextView textPackageNumberSearchCancel,
      TextView textReceiverPhoneSearchCancel) {
    super(bindingComponent, view, localFieldCount);
    this.buttonDone = buttonDone;
    this.containerView = containerView;
    this.etGlobalSearch = etGlobalSearch;
    this.etReceiverPhone = etReceiverPhone;
    this.etSearchBarcode = etSearchBarcode;
    this.etSearchInvoiceNumber = etSearchInvoiceNumber;
    this.imageShowScannerForBarcode = imageShowScannerForBarcode;
    this.imageShowScannerForInvoice = imageShowScannerForInvoice;
    this.textGeneralSearchCancel = textGeneralSearchCancel;
    this.textInvoiceNumberSearchCancel = textInvoiceNumberSearchCancel;
    this.textPackageNumberSearchCancel = textPackageNumberSearchCancel;
    this.textReceiverPhoneSearchCancel = textReceiverPhoneSearchCancel;
  }

  @NonNull
  public static BottomSheetAdminPackageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one; root and attachToRoot
    // reach the library's inflation unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetAdminPackageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BottomSheetAdminPackageSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_admin_package_search, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAdminPackageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetAdminPackageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root is detached until the caller adds
    // it somewhere.
    return (BottomSheetAdminPackageSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_admin_package_search, null, false, component);
  }

  @NonNull
  public static BottomSheetAdminPackageSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetAdminPackageSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast throws ClassCastException if what
    // the library returns is not of this type.
    return (BottomSheetAdminPackageSearchBinding)bind(component, view, R.layout.bottom_sheet_admin_package_search);
  }
}
