/*
 * Typed access to the views of the `activity_add_order` layout: one final field per view or
 * included layout that carries an id, all assigned once through the protected constructor. The
 * abstract class extends `ViewDataBinding`, so a concrete subclass finds the views in the inflated
 * hierarchy and passes them up. Callers never construct it directly; they go through the static
 * `inflate` or `bind` factories. Each factory resolves to `inflateInternal` or the base `bind`
 * with the same layout id, using either an explicit binding component or the default one held by
 * `DataBindingUtil`.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Fields typed as plain `View`, such as the dropdown buttons and selectors, expose only `View`
 * methods; a narrower type needs a cast that depends on the layout.
 */
public abstract class ActivityAddOrderBinding extends ViewDataBinding {
  public final LinearLayout buttonCaptureImage;

  public final View buttonCodMethodsDropdown;

  public final Button buttonCreateOrder;

  public final View buttonHideBackupMobile;

  public final LinearLayout buttonLoadImage;

  public final View buttonOrderItemsDropdown;

  public final View buttonShipmentTypesDropdown;

  public final View buttonShowBackupMobile;

  public final View buttonWarehouseDropdow;

  public final LinearLayout containerAddress;

  public final FrameLayout containerCodEditText;

  public final LinearLayout containerReceiverPaysCostSwitch;

  public final LinearLayout containerSwapValues;

  public final LinearLayout containerThumbnails;

  public final LinearLayout containerWeight;

  /**
   * Phone country-code selector from the `com.hbb20` library, kept beside the receiver phone
   * inputs rather than inside them.
   */
  public final CountryCodePicker countyCodePicker;

  /**
   * Each `DropdownListComponentBinding` field is a separate nested binding for one included copy
   * of the same dropdown layout. Its inner views are reached through that binding, not through
   * this class.
   */
  public final DropdownListComponentBinding dropdownAddressBooks;

  public final DropdownListComponentBinding dropdownCodMethods;

  public final DropdownListComponentBinding dropdownCountries;

  public final DropdownListComponentBinding dropdownOrderItems;

  public final DropdownListComponentBinding dropdownPhoneAddressBooks;

  public final DropdownListComponentBinding dropdownReceiverAddress;

  public final DropdownListComponentBinding dropdownShipmentType;

  public final DropdownListComponentBinding dropdownWarehouse;

  /**
   * Most form inputs use the custom `OutlinedFormEditText`; `etNotes` alone is a plain `EditText`.
   */
  public final OutlinedFormEditText etBackupMobile;

  public final OutlinedFormEditText etCodMethods;

  public final OutlinedFormEditText etCodValue;

  public final OutlinedFormEditText etDeliveryCost;

  public final EditText etNotes;

  public final OutlinedFormEditText etOrderItems;

  public final OutlinedFormEditText etOrderWeight;

  public final OutlinedFormEditText etReceiverAddress;

  public final OutlinedFormEditText etReceiverAddressDescription;

  public final OutlinedFormEditText etReceiverBusinessName;

  public final OutlinedFormEditText etReceiverName;

  public final OutlinedFormEditText etReceiverPhone1;

  public final OutlinedFormEditText etSecondInvoiceNumber;

  public final OutlinedFormEditText etShipmentTypes;

  public final OutlinedFormEditText etWarehouse;

  public final ImageView imageViewCustomerLogo;

  public final LinearLayout linearLayoutBackupMobileContainer;

  public final LinearLayout linearLayoutContainerCompanyInformation;

  /**
   * The package section uses the dark title binding type, while the sender and receiver sections
   * share the regular one. Swapping them needs the layout's include to change too.
   */
  public final ItemAddShipmentSectionTitleDarkBinding packageDetails;

  public final ItemAddShipmentSectionTitleBinding receiverInfo;

  /**
   * Both lists display nothing until an adapter and a layout manager are attached to them.
   */
  public final RecyclerView rvProducts;

  public final RecyclerView rvThumbnails;

  public final View selectorCompany;

  public final TextView selectorCustomer;

  public final View selectorUser;

  public final TextView selectorWarehouse;

  public final ItemAddShipmentSectionTitleBinding senderInfo;

  public final View stretcherShipmentTypesDropdown;

  public final SwitchCompat switchReceiverPaysCost;

  public final TextView textSelectedSenderAddressAddress;

  public final TextView textSelectedSenderAddressName;

  public final ToolbarAddShipmentBinding toolbarAddShipment;

  /**
   * `_localFieldCount` tells the base class how many observable variables it must track for change
   * listeners. The remaining arguments arrive in the same order as the field declarations.
   */
  protected ActivityAddOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonCaptureImage, View buttonCodMethodsDropdown, Button buttonCreateOrder,
      View buttonHideBackupMobile, LinearLayout buttonLoadImage, View buttonOrderItemsDropdown,
      View buttonShipmentTypesDropdown, View buttonShowBackupMobile, View buttonWarehouseDropdow,
      LinearLayout containerAddress, FrameLayout containerCodEditText,
      LinearLayout containerReceiverPaysCostSwitch, LinearLayout containerSwapValues,
      LinearLayout containerThumbnails, LinearLayout containerWeight,
      CountryCodePicker countyCodePicker, DropdownListComponentBinding dropdownAddressBooks,
      DropdownListComponentBinding dropdownCodMethods,
      DropdownListComponentBinding dropdownCountries,
      DropdownListComponentBinding dropdownOrderItems,
      DropdownListComponentBinding dropdownPhoneAddressBooks,
      DropdownListComponentBinding dropdownReceiverAddress,
      DropdownListComponentBinding dropdownShipmentType,
      DropdownListComponentBinding dropdownWarehouse, OutlinedFormEditText etBackupMobile,
      OutlinedFormEditText etCodMethods, OutlinedFormEditText etCodValue,
      OutlinedFormEditText etDeliveryCost, EditText etNotes, OutlinedFormEditText etOrderItems,
      OutlinedFormEditText etOrderWeight, OutlinedFormEditText etReceiverAddress,
      OutlinedFormEditText etReceiverAddressDescription,
      OutlinedFormEditText etReceiverBusinessName, OutlinedFormEditText etReceiverName,
      OutlinedFormEditText etReceiverPhone1, OutlinedFormEditText etSecondInvoiceNumber,
      OutlinedFormEditText etShipmentTypes, OutlinedFormEditText etWarehouse,
      ImageView imageViewCustomerLogo, LinearLayout linearLayoutBackupMobileContainer,
      LinearLayout linearLayoutContainerCompanyInformation,
      ItemAddShipmentSectionTitleDarkBinding packageDetails,
      ItemAddShipmentSectionTitleBinding receiverInfo, RecyclerView rvProducts,
      RecyclerView rvThumbnails, View selectorCompany, TextView selectorCustomer,
      View selectorUser, TextView selectorWarehouse, ItemAddShipmentSectionTitleBinding senderInfo,
      View stretcherShipmentTypesDropdown, SwitchCompat switchReceiverPaysCost,
      TextView textSelectedSenderAddressAddress, TextView textSelectedSenderAddressName,
      ToolbarAddShipmentBinding toolbarAddShipment) {
    // The base constructor runs first, as Java requires, storing the root view and binding
    // component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored exactly as passed, with no check against null, so a view the layout
    // lacks would surface later as a null field.
    this.buttonCaptureImage = buttonCaptureImage;
    this.buttonCodMethodsDropdown = buttonCodMethodsDropdown;
    this.buttonCreateOrder = buttonCreateOrder;
    this.buttonHideBackupMobile = buttonHideBackupMobile;
    this.buttonLoadImage = buttonLoadImage;
    this.buttonOrderItemsDropdown = buttonOrderItemsDropdown;
    this.buttonShipmentTypesDropdown = buttonShipmentTypesDropdown;
    this.buttonShowBackupMobile = buttonShowBackupMobile;
    this.buttonWarehouseDropdow = buttonWarehouseDropdow;
    this.containerAddress = containerAddress;
    this.containerCodEditText = containerCodEditText;
    this.containerReceiverPaysCostSwitch = containerReceiverPaysCostSwitch;
    this.containerSwapValues = containerSwapValues;
    this.containerThumbnails = containerThumbnails;
    this.containerWeight = containerWeight;
    this.countyCodePicker = countyCodePicker;
    this.dropdownAddressBooks = dropdownAddressBooks;
    this.dropdownCodMethods = dropdownCodMethods;
    this.dropdownCountries = dropdownCountries;
    this.dropdownOrderItems = dropdownOrderItems;
    this.dropdownPhoneAddressBooks = dropdownPhoneAddressBooks;
    this.dropdownReceiverAddress = dropdownReceiverAddress;
    this.dropdownShipmentType = dropdownShipmentType;
    this.dropdownWarehouse = dropdownWarehouse;
    this.etBackupMobile = etBackupMobile;
    this.etCodMethods = etCodMethods;
    this.etCodValue = etCodValue;
    this.etDeliveryCost = etDeliveryCost;
    this.etNotes = etNotes;
    this.etOrderItems = etOrderItems;
    this.etOrderWeight = etOrderWeight;
    this.etReceiverAddress = etReceiverAddress;
    this.etReceiverAddressDescription = etReceiverAddressDescription;
    this.etReceiverBusinessName = etReceiverBusinessName;
    this.etReceiverName = etReceiverName;
    this.etReceiverPhone1 = etReceiverPhone1;
    this.etSecondInvoiceNumber = etSecondInvoiceNumber;
    this.etShipmentTypes = etShipmentTypes;
    this.etWarehouse = etWarehouse;
    this.imageViewCustomerLogo = imageViewCustomerLogo;
    this.linearLayoutBackupMobileContainer = linearLayoutBackupMobileContainer;
    this.linearLayoutContainerCompanyInformation = linearLayoutContainerCompanyInformation;
    this.packageDetails = packageDetails;
    this.receiverInfo = receiverInfo;
    this.rvProducts = rvProducts;
    this.rvThumbnails = rvThumbnails;
    this.selectorCompany = selectorCompany;
    this.selectorCustomer = selectorCustomer;
    this.selectorUser = selectorUser;
    this.selectorWarehouse = selectorWarehouse;
    this.senderInfo = senderInfo;
    this.stretcherShipmentTypesDropdown = stretcherShipmentTypesDropdown;
    this.switchReceiverPaysCost = switchReceiverPaysCost;
    this.textSelectedSenderAddressAddress = textSelectedSenderAddressAddress;
    this.textSelectedSenderAddressName = textSelectedSenderAddressName;
    this.toolbarAddShipment = toolbarAddShipment;
  }

  /**
   * Uses the default component set through `DataBindingUtil.setDefaultComponent`, if any. With
   * `attachToRoot` true the inflated root is added to `root`; with it false, `root` only supplies
   * layout parameters.
   */
  public static ActivityAddOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here with the fixed layout id, so the returned binding always
    // matches `activity_add_order`.
    return ViewDataBinding.<ActivityAddOrderBinding>inflateInternal(inflater, R.layout.activity_add_order, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so layout parameters declared on the layout's root element are not
   * applied until the view is added somewhere.
   */
  public static ActivityAddOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOrderBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with `attachToRoot` false inflates a detached hierarchy that the caller must
    // place, for example through `setContentView(binding.getRoot())`.
    return ViewDataBinding.<ActivityAddOrderBinding>inflateInternal(inflater, R.layout.activity_add_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from `activity_add_order` instead of inflating a new one.
   */
  public static ActivityAddOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddOrderBinding bind(View view, Object component) {
    // The base `bind` looks up the binding registered for this layout id. The cast assumes that
    // lookup yields a binding of this type for the given view.
    return (ActivityAddOrderBinding)bind(component, view, R.layout.activity_add_order);
  }
}
