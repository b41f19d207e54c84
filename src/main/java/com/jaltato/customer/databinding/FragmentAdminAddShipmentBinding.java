/*
 * Holds typed references to the views of the fragment_admin_add_shipment layout, so a screen can
 * reach its form fields, dropdowns, switches and fee labels without findViewById lookups. The
 * class is abstract. Its static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds or accepts the view tree and returns an instance whose constructor fills every
 * final field once. The shorter inflate overloads and bind(View) forward to their component-taking
 * overloads with DataBindingUtil.getDefaultComponent(). Included sub-layouts, such as the
 * dropdowns and the toolbar, appear as their own binding objects rather than as views, so their
 * inner views are reached through those objects.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Extends ViewDataBinding, so an instance also carries the root view, the binding component and
 * the library's pending-binding and lifecycle machinery. The fields below only add direct view
 * access on top of that. Because every field is final and set once in the constructor, swapping a
 * view for another would need a new binding built from a different view tree, not a reassignment.
 */
public abstract class FragmentAdminAddShipmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addButton;

  /**
   * The four border* layouts pair with the container*, et* and text* fields that share the same
   * Height, Length, Weight or Width suffix. Changing how one dimension is shown usually means
   * touching all four matching fields together so the dimensions stay consistent.
   */
  @NonNull
  public final LinearLayout borderPackageHeight;

  @NonNull
  public final LinearLayout borderPackageLength;

  @NonNull
  public final LinearLayout borderPackageWeight;

  @NonNull
  public final LinearLayout borderPackageWidth;

  /**
   * Several button and selector fields are typed as plain View rather than Button or ImageView.
   * Only View methods such as setOnClickListener or setVisibility are available on them without a
   * cast, and a cast to a narrower type would fail if the layout element is not of that type.
   */
  @NonNull
  public final View buttonAddItem;

  @NonNull
  public final View buttonAddSubPackage;

  @NonNull
  public final LinearLayout buttonCaptureImage;

  @NonNull
  public final View buttonCodMethodsDropdown;

  @NonNull
  public final Button buttonCreateShipment;

  /**
   * The decrease and increase controls are ImageViews, not Buttons. Clicks work through
   * setOnClickListener on any View, but they do not get Button styling or text.
   */
  @NonNull
  public final ImageView buttonDecreaseShipmentItems;

  @NonNull
  public final View buttonHideBackupMobile;

  @NonNull
  public final ImageView buttonIncreaseShipmentItems;

  @NonNull
  public final LinearLayout buttonLoadImage;

  @NonNull
  public final View buttonPromosDropdown;

  @NonNull
  public final LinearLayout buttonSelectLocationOnMap;

  @NonNull
  public final View buttonServiceTypesDropdown;

  @NonNull
  public final View buttonShipmentTypesDropdown;

  @NonNull
  public final View buttonShowBackupMobile;

  @NonNull
  public final View buttonVehicleTypesDropdown;

  @NonNull
  public final LinearLayout containerAddMoreShipments;

  @NonNull
  public final LinearLayout containerAdditionalFees;

  @NonNull
  public final LinearLayout containerAddress;

  @NonNull
  public final LinearLayout containerAddressLink;

  @NonNull
  public final LinearLayout containerCRN;

  @NonNull
  public final FrameLayout containerCodCollectionMethods;

  @NonNull
  public final FrameLayout containerCodEditText;

  @NonNull
  public final LinearLayout containerCreateSubPackages;

  @NonNull
  public final LinearLayout containerCustomerPromo;

  @NonNull
  public final LinearLayout containerNationalAddress;

  @NonNull
  public final LinearLayout containerPackageContent;

  @NonNull
  public final LinearLayout containerPackageCost;

  /**
   * The container* fields for package dimensions are RelativeLayouts, while most other containers
   * here are LinearLayouts. Code that builds layout params for children added to them has to use
   * the params type of the actual parent class.
   */
  @NonNull
  public final RelativeLayout containerPackageHeight;

  @NonNull
  public final RelativeLayout containerPackageLength;

  @NonNull
  public final RelativeLayout containerPackageWeight;

  @NonNull
  public final RelativeLayout containerPackageWidth;

  @NonNull
  public final LinearLayout containerReceiverPaysCostSwitch;

  @NonNull
  public final LinearLayout containerServicesFees;

  @NonNull
  public final LinearLayout containerSwapValues;

  @NonNull
  public final LinearLayout containerSwitchIsDeliverToReceivingPoint;

  @NonNull
  public final LinearLayout containerThumbnails;

  @NonNull
  public final LinearLayout containerVehicleType;

  @NonNull
  public final LinearLayout containerVehicleTypeDropdown;

  @NonNull
  public final LinearLayout containerVolumetricWeight;

  @NonNull
  public final LinearLayout containerVolumetricWeightLabel;

  /**
   * A CountryCodePicker view from the hbb20 library. It is used as an ordinary view field here,
   * and the field name keeps its spelling as declared.
   */
  @NonNull
  public final CountryCodePicker countyCodePicker;

  @NonNull
  public final View deliveryCost;

  /**
   * These DropdownListComponentBinding fields are bindings of included layouts, not views. Their
   * root and inner views come from the nested binding's own fields, and they are built together
   * with this binding from the same inflated tree.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownAddressBooks;

  @NonNull
  public final DropdownListComponentBinding dropdownCodMethods;

  @NonNull
  public final DropdownListComponentBinding dropdownCustomers;

  @NonNull
  public final DropdownListComponentBinding dropdownPhoneAddressBooks;

  @NonNull
  public final DropdownListComponentBinding dropdownPromos;

  @NonNull
  public final DropdownListComponentBinding dropdownReceiverAddress;

  @NonNull
  public final DropdownListComponentBinding dropdownServiceType;

  @NonNull
  public final DropdownListComponentBinding dropdownShipmentType;

  @NonNull
  public final DropdownListComponentBinding dropdownVehicleType;

  /**
   * The OutlinedFormEditText fields use the app's custom view type, while etNotes,
   * etPackageContent, the four package-dimension fields and etPrivateNotes are plain EditText.
   * Code that treats all inputs alike must stick to what the two types share, or handle each type
   * apart.
   */
  @NonNull
  public final OutlinedFormEditText etAmountToCollectFromReceiver;

  @NonNull
  public final OutlinedFormEditText etAmountToPayToReceiver;

  @NonNull
  public final OutlinedFormEditText etBackupMobile;

  @NonNull
  public final OutlinedFormEditText etCn;

  @NonNull
  public final OutlinedFormEditText etCodMethods;

  @NonNull
  public final OutlinedFormEditText etCodValue;

  @NonNull
  public final OutlinedFormEditText etCrn;

  @NonNull
  public final OutlinedFormEditText etCustomer;

  @NonNull
  public final OutlinedFormEditText etExpectedDeliveryDate;

  @NonNull
  public final OutlinedFormEditText etInvoiceNumber;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPackageContent;

  @NonNull
  public final OutlinedFormEditText etPackageCost;

  @NonNull
  public final EditText etPackageHeight;

  @NonNull
  public final EditText etPackageLength;

  @NonNull
  public final EditText etPackageWeight;

  @NonNull
  public final EditText etPackageWidth;

  @NonNull
  public final EditText etPrivateNotes;

  @NonNull
  public final OutlinedFormEditText etPromos;

  @NonNull
  public final OutlinedFormEditText etReceiverAddress;

  @NonNull
  public final OutlinedFormEditText etReceiverAddressDescription;

  @NonNull
  public final OutlinedFormEditText etReceiverAddressLink;

  @NonNull
  public final OutlinedFormEditText etReceiverBusinessName;

  @NonNull
  public final OutlinedFormEditText etReceiverName;

  @NonNull
  public final OutlinedFormEditText etReceiverNationalAddress;

  @NonNull
  public final OutlinedFormEditText etReceiverPhone1;

  @NonNull
  public final OutlinedFormEditText etServiceTypes;

  @NonNull
  public final OutlinedFormEditText etShipmentTypes;

  @NonNull
  public final OutlinedFormEditText etVehicleTypes;

  /**
   * A plain View whose name ties it to the expected delivery date field. Any click handling on it
   * is set up by caller code, not by this binding.
   */
  @NonNull
  public final View expectedDeliveryDateOverlay;

  @NonNull
  public final LinearLayout iconAddItem;

  @NonNull
  public final ImageView imageViewMarker;

  @NonNull
  public final LinearLayout itemsTitle;

  @NonNull
  public final LinearLayout linearLayoutBackupMobileContainer;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final LinearLayout linearLayoutContainerCompanyInformation;

  /**
   * Two RadioButtons held as separate fields. Whether checking one unchecks the other depends on
   * how the layout groups them, which this class does not enforce.
   */
  @NonNull
  public final RadioButton radioCollectFromReceiver;

  @NonNull
  public final RadioButton radioPayReceiver;

  /**
   * Both RecyclerViews show nothing until an adapter is set. A layout manager is also needed,
   * unless the layout XML already supplies one.
   */
  @NonNull
  public final RecyclerView rvParcelTypes;

  @NonNull
  public final RecyclerView rvThumbnails;

  @NonNull
  public final View selectorCompany;

  @NonNull
  public final View selectorUser;

  @NonNull
  public final View stretcherShipmentTypesDropdown;

  /**
   * The SwitchCompat fields expose their checked state through isChecked and setChecked. Listeners
   * attached to them fire on programmatic setChecked calls as well as on user toggles.
   */
  @NonNull
  public final SwitchCompat switchAddOtherPackage;

  @NonNull
  public final SwitchCompat switchContainsHazardousMaterials;

  @NonNull
  public final SwitchCompat switchIsDeliverToReceivingPoint;

  @NonNull
  public final SwitchCompat switchIsFragile;

  @NonNull
  public final SwitchCompat switchIsInsurence;

  @NonNull
  public final SwitchCompat switchNeedsWrapping;

  @NonNull
  public final SwitchCompat switchReceiverPaysCost;

  @NonNull
  public final TextView textPackageContentHint;

  @NonNull
  public final TextView textPackageHeightText;

  @NonNull
  public final TextView textPackageLengthText;

  @NonNull
  public final TextView textPackageWeightText;

  @NonNull
  public final TextView textPackageWidthText;

  @NonNull
  public final TextView textShipmentItemsCount;

  /**
   * A TextView kept under the generic field name textView. Renaming it would change the public
   * field that any caller uses.
   */
  @NonNull
  public final TextView textView;

  /**
   * A nested binding for the toolbar's included layout, reached like the dropdown bindings through
   * its own fields.
   */
  @NonNull
  public final ToolbarAddShipmentBinding toolbarAddShipment;

  /**
   * The tv* fee, insurance, cost and volumetric weight TextViews hold only display text. Any
   * numbers shown in them are set by caller code, and this binding does no formatting or
   * arithmetic.
   */
  @NonNull
  public final TextView tvAdditionalCodFees;

  @NonNull
  public final TextView tvAdditionalCodFeesValue;

  @NonNull
  public final TextView tvInsurence;

  @NonNull
  public final TextView tvInsurenceValue;

  @NonNull
  public final TextView tvPackageCost;

  @NonNull
  public final TextView tvRemainingCharactersForPackageContent;

  @NonNull
  public final TextView tvServicesFees;

  @NonNull
  public final TextView tvServicesFeesValue;

  @NonNull
  public final TextView tvVolumetricWeight;

  /**
   * Protected, so instances only come from subclasses through the static factories below. The
   * parameters arrive in the same order as the field declarations, and each one is stored
   * unchanged into the field of the same name.
   */
  protected FragmentAdminAddShipmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addButton, LinearLayout borderPackageHeight,
      LinearLayout borderPackageLength, LinearLayout borderPackageWeight,
      LinearLayout borderPackageWidth, View buttonAddItem, View buttonAddSubPackage,
      LinearLayout buttonCaptureImage, View buttonCodMethodsDropdown, Button buttonCreateShipment,
      ImageView buttonDecreaseShipmentItems, View buttonHideBackupMobile,
      ImageView buttonIncreaseShipmentItems, LinearLayout buttonLoadImage,
      View buttonPromosDropdown, LinearLayout buttonSelectLocationOnMap,
      View buttonServiceTypesDropdown, View buttonShipmentTypesDropdown,
      View buttonShowBackupMobile, View buttonVehicleTypesDropdown,
      LinearLayout containerAddMoreShipments, LinearLayout containerAdditionalFees,
      LinearLayout containerAddress, LinearLayout containerAddressLink, LinearLayout containerCRN,
      FrameLayout containerCodCollectionMethods, FrameLayout containerCodEditText,
      LinearLayout containerCreateSubPackages, LinearLayout containerCustomerPromo,
      LinearLayout containerNationalAddress, LinearLayout containerPackageContent,
      LinearLayout containerPackageCost, RelativeLayout containerPackageHeight,
      RelativeLayout containerPackageLength, RelativeLayout containerPackageWeight,
      RelativeLayout containerPackageWidth, LinearLayout containerReceiverPaysCostSwitch,
      LinearLayout containerServicesFees, LinearLayout containerSwapValues,
      LinearLayout containerSwitchIsDeliverToReceivingPoint, LinearLayout containerThumbnails,
      LinearLayout containerVehicleType, LinearLayout containerVehicleTypeDropdown,
      LinearLayout containerVolumetricWeight, LinearLayout containerVolumetricWeightLabel,
      CountryCodePicker countyCodePicker, View deliveryCost,
      DropdownListComponentBinding dropdownAddressBooks,
      DropdownListComponentBinding dropdownCodMethods,
      DropdownListComponentBinding dropdownCustomers,
      DropdownListComponentBinding dropdownPhoneAddressBooks,
      DropdownListComponentBinding dropdownPromos,
      DropdownListComponentBinding dropdownReceiverAddress,
      DropdownListComponentBinding dropdownServiceType,
      DropdownListComponentBinding dropdownShipmentType,
      DropdownListComponentBinding dropdownVehicleType,
      OutlinedFormEditText etAmountToCollectFromReceiver,
      OutlinedFormEditText etAmountToPayToReceiver, OutlinedFormEditText etBackupMobile,
      OutlinedFormEditText etCn, OutlinedFormEditText etCodMethods, OutlinedFormEditText etCodValue,
      OutlinedFormEditText etCrn, OutlinedFormEditText etCustomer,
      OutlinedFormEditText etExpectedDeliveryDate, OutlinedFormEditText etInvoiceNumber,
      EditText etNotes, EditText etPackageContent, OutlinedFormEditText etPackageCost,
      EditText etPackageHeight, EditText etPackageLength, EditText etPackageWeight,
      EditText etPackageWidth, EditText etPrivateNotes, OutlinedFormEditText etPromos,
      OutlinedFormEditText etReceiverAddress, OutlinedFormEditText etReceiverAddressDescription,
      OutlinedFormEditText etReceiverAddressLink, OutlinedFormEditText etReceiverBusinessName,
      OutlinedFormEditText etReceiverName, OutlinedFormEditText etReceiverNationalAddress,
      OutlinedFormEditText etReceiverPhone1, OutlinedFormEditText etServiceTypes,
      OutlinedFormEditText etShipmentTypes, OutlinedFormEditText etVehicleTypes,
      View expectedDeliveryDateOverlay, LinearLayout iconAddItem, ImageView imageViewMarker,
      LinearLayout itemsTitle, LinearLayout linearLayoutBackupMobileContainer,
      LinearLayout linearLayoutContainer, LinearLayout linearLayoutContainerCompanyInformation,
      RadioButton radioCollectFromReceiver, RadioButton radioPayReceiver,
      RecyclerView rvParcelTypes, RecyclerView rvThumbnails, View selectorCompany,
      View selectorUser, View stretcherShipmentTypesDropdown, SwitchCompat switchAddOtherPackage,
      SwitchCompat switchContainsHazardousMaterials,
      SwitchCompat switchIsDeliverToReceivingPoint, SwitchCompat switchIsFragile,
      SwitchCompat switchIsInsurence, SwitchCompat switchNeedsWrapping,
      SwitchCompat switchReceiverPaysCost, TextView textPackageContentHint,
      TextView textPackageHeightText, TextView textPackageLengthText,
      TextView textPackageWeightText, TextView textPackageWidthText,
      TextView textShipmentItemsCount, TextView textView, ToolbarAddShipmentBinding toolbarAddShipment,
      TextView tvAdditionalCodFees, TextView tvAdditionalCodFeesValue, TextView tvInsurence,
      TextView tvInsurenceValue, TextView tvPackageCost,
      TextView tvRemainingCharactersForPackageContent, TextView tvServicesFees,
      TextView tvServicesFeesValue, TextView tvVolumetricWeight) {
    // Must run first: ViewDataBinding records the binding component, the root view and
    // _localFieldCount, the number of observable local fields it tracks, before any subclass state
    // exists.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain one-to-one assignments in declaration order. Adding a view to the layout means adding
    // a parameter, a field and an assignment here in matching positions, or the arguments would
    // land in the wrong fields.
    this.addButton = addButton;
    this.borderPackageHeight = borderPackageHeight;
    this.borderPackageLength = borderPackageLength;
    this.borderPackageWeight = borderPackageWeight;
    this.borderPackageWidth = borderPackageWidth;
    this.buttonAddItem = buttonAddItem;
    this.buttonAddSubPackage = buttonAddSubPackage;
    this.buttonCaptureImage = buttonCaptureImage;
    this.buttonCodMethodsDropdown = buttonCodMethodsDropdown;
    this.buttonCreateShipment = buttonCreateShipment;
    this.buttonDecreaseShipmentItems = buttonDecreaseShipmentItems;
    this.buttonHideBackupMobile = buttonHideBackupMobile;
    this.buttonIncreaseShipmentItems = buttonIncreaseShipmentItems;
    this.buttonLoadImage = buttonLoadImage;
    this.buttonPromosDropdown = buttonPromosDropdown;
    this.buttonSelectLocationOnMap = buttonSelectLocationOnMap;
    this.buttonServiceTypesDropdown = buttonServiceTypesDropdown;
    this.buttonShipmentTypesDropdown = buttonShipmentTypesDropdown;
    this.buttonShowBackupMobile = buttonShowBackupMobile;
    this.buttonVehicleTypesDropdown = buttonVehicleTypesDropdown;
    this.containerAddMoreShipments = containerAddMoreShipments;
    this.containerAdditionalFees = containerAdditionalFees;
    this.containerAddress = containerAddress;
    this.containerAddressLink = containerAddressLink;
    this.containerCRN = containerCRN;
    this.containerCodCollectionMethods = containerCodCollectionMethods;
    this.containerCodEditText = containerCodEditText;
    this.containerCreateSubPackages = containerCreateSubPackages;
    this.containerCustomerPromo = containerCustomerPromo;
    this.containerNationalAddress = containerNationalAddress;
    this.containerPackageContent = containerPackageContent;
    this.containerPackageCost = containerPackageCost;
    this.containerPackageHeight = containerPackageHeight;
    this.containerPackageLength = containerPackageLength;
    this.containerPackageWeight = containerPackageWeight;
    this.containerPackageWidth = containerPackageWidth;
    this.containerReceiverPaysCostSwitch = containerReceiverPaysCostSwitch;
    this.containerServicesFees = containerServicesFees;
    this.containerSwapValues = containerSwapValues;
    this.containerSwitchIsDeliverToReceivingPoint = containerSwitchIsDeliverToReceivingPoint;
    this.containerThumbnails = containerThumbnails;
    this.containerVehicleType = containerVehicleType;
    this.containerVehicleTypeDropdown = containerVehicleTypeDropdown;
    this.containerVolumetricWeight = containerVolumetricWeight;
    this.containerVolumetricWeightLabel = containerVolumetricWeightLabel;
    this.countyCodePicker = countyCodePicker;
    this.deliveryCost = deliveryCost;
    this.dropdownAddressBooks = dropdownAddressBooks;
    this.dropdownCodMethods = dropdownCodMethods;
    this.dropdownCustomers = dropdownCustomers;
    this.dropdownPhoneAddressBooks = dropdownPhoneAddressBooks;
    this.dropdownPromos = dropdownPromos;
    this.dropdownReceiverAddress = dropdownReceiverAddress;
    this.dropdownServiceType = dropdownServiceType;
    this.dropdownShipmentType = dropdownShipmentType;
    this.dropdownVehicleType = dropdownVehicleType;
    this.etAmountToCollectFromReceiver = etAmountToCollectFromReceiver;
    this.etAmountToPayToReceiver = etAmountToPayToReceiver;
    this.etBackupMobile = etBackupMobile;
    this.etCn = etCn;
    this.etCodMethods = etCodMethods;
    this.etCodValue = etCodValue;
    this.etCrn = etCrn;
    this.etCustomer = etCustomer;
    this.etExpectedDeliveryDate = etExpectedDeliveryDate;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etNotes = etNotes;
    this.etPackageContent = etPackageContent;
    this.etPackageCost = etPackageCost;
    this.etPackageHeight = etPackageHeight;
    this.etPackageLength = etPackageLength;
    this.etPackageWeight = etPackageWeight;
    this.etPackageWidth = etPackageWidth;
    this.etPrivateNotes = etPrivateNotes;
    this.etPromos = etPromos;
    this.etReceiverAddress = etReceiverAddress;
    this.etReceiverAddressDescription = etReceiverAddressDescription;
    this.etReceiverAddressLink = etReceiverAddressLink;
    this.etReceiverBusinessName = etReceiverBusinessName;
    this.etReceiverName = etReceiverName;
    this.etReceiverNationalAddress = etReceiverNationalAddress;
    this.etReceiverPhone1 = etReceiverPhone1;
    this.etServiceTypes = etServiceTypes;
    this.etShipmentTypes = etShipmentTypes;
    this.etVehicleTypes = etVehicleTypes;
    this.expectedDeliveryDateOverlay = expectedDeliveryDateOverlay;
    this.iconAddItem = iconAddItem;
    this.imageViewMarker = imageViewMarker;
    this.itemsTitle = itemsTitle;
    this.linearLayoutBackupMobileContainer = linearLayoutBackupMobileContainer;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutContainerCompanyInformation = linearLayoutContainerCompanyInformation;
    this.radioCollectFromReceiver = radioCollectFromReceiver;
    this.radioPayReceiver = radioPayReceiver;
    this.rvParcelTypes = rvParcelTypes;
    this.rvThumbnails = rvThumbnails;
    this.selectorCompany = selectorCompany;
    this.selectorUser = selectorUser;
    this.stretcherShipmentTypesDropdown = stretcherShipmentTypesDropdown;
    this.switchAddOtherPackage = switchAddOtherPackage;
    this.switchContainsHazardousMaterials = switchContainsHazardousMaterials;
    this.switchIsDeliverToReceivingPoint = switchIsDeliverToReceivingPoint;
    this.switchIsFragile = switchIsFragile;
    this.switchIsInsurence = switchIsInsurence;
    this.switchNeedsWrapping = switchNeedsWrapping;
    this.switchReceiverPaysCost = switchReceiverPaysCost;
    this.textPackageContentHint = textPackageContentHint;
    this.textPackageHeightText = textPackageHeightText;
    this.textPackageLengthText = textPackageLengthText;
    this.textPackageWeightText = textPackageWeightText;
    this.textPackageWidthText = textPackageWidthText;
    this.textShipmentItemsCount = textShipmentItemsCount;
    this.textView = textView;
    this.toolbarAddShipment = toolbarAddShipment;
    this.tvAdditionalCodFees = tvAdditionalCodFees;
    this.tvAdditionalCodFeesValue = tvAdditionalCodFeesValue;
    this.tvInsurence = tvInsurence;
    this.tvInsurenceValue = tvInsurenceValue;
    this.tvPackageCost = tvPackageCost;
    this.tvRemainingCharactersForPackageContent = tvRemainingCharactersForPackageContent;
    this.tvServicesFees = tvServicesFees;
    this.tvServicesFeesValue = tvServicesFeesValue;
    this.tvVolumetricWeight = tvVolumetricWeight;
  }

  /**
   * Inflates the layout with the default binding component. When attachToRoot is true,
   * LayoutInflater adds the new tree to root. When it is false but root is given, root only
   * supplies layout params for the tree's root.
   */
  @NonNull
  public static FragmentAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload. DataBindingUtil.getDefaultComponent() returns null
    // unless a default component was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, so callers should prefer the overload without a component argument, which
   * supplies the default component itself.
   */
  @Deprecated
  @NonNull
  public static FragmentAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this class's layout id to ViewDataBinding.inflateInternal, which inflates the tree
    // and returns a binding of this type for it. The explicit type argument fixes the return type
    // so no cast is needed.
    return ViewDataBinding.<FragmentAdminAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_admin_add_shipment, root, attachToRoot, component);
  }

  /**
   * The single-argument form inflates with no parent and without attaching. The new root gets no
   * layout params from a parent until it is added somewhere.
   */
  @NonNull
  public static FragmentAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it behaves the same as the deprecated two-argument
    // overload called with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, like the other component-taking overload.
   */
  @Deprecated
  @NonNull
  public static FragmentAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned binding's root view is detached. The
    // caller must add it to a parent, for example by returning it from a fragment's onCreateView.
    return ViewDataBinding.<FragmentAdminAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_admin_add_shipment, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one. The view is expected to be the root of a
   * tree inflated from fragment_admin_add_shipment, so that each field can be matched to a view in
   * it.
   */
  public static FragmentAdminAddShipmentBinding bind(@NonNull View view) {
    // Uses the default binding component, matching the inflate overloads, so bindings built either
    // way share the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of bind(View), which supplies the default component itself.
   */
  @Deprecated
  public static FragmentAdminAddShipmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component, the view and this layout's id, then
    // casts the result. That result is typed as a general ViewDataBinding, so the cast narrows it
    // to this binding type.
    return (FragmentAdminAddShipmentBinding)bind(component, view, R.layout.fragment_admin_add_shipment);
  }
}
