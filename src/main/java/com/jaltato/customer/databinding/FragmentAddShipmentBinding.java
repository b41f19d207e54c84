/*
 * Holds typed references to the views of the fragment_add_shipment layout and creates them through
 * the AndroidX data binding library. The static inflate overloads build a new view tree from
 * R.layout.fragment_add_shipment. The bind overloads wrap a view tree that already exists. Both
 * paths go through ViewDataBinding, and because this class is abstract, each object they return is
 * a subclass instance whose constructor passes every view into the protected constructor here.
 * That constructor hands the root and counters to ViewDataBinding and then stores each view in a
 * public final field, so callers read widgets directly instead of calling findViewById. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Abstract, so callers cannot create it with new; they obtain instances only from the static
 * inflate and bind methods and hold them under this type.
 */
public abstract class FragmentAddShipmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final LinearLayout borderPackageHeight;

  @NonNull
  public final LinearLayout borderPackageLength;

  @NonNull
  public final LinearLayout borderPackageWeight;

  @NonNull
  public final LinearLayout borderPackageWidth;

  /**
   * Declared as plain View, so callers get only base View methods such as setVisibility and
   * setOnClickListener. Anything specific to the concrete widget needs a cast.
   */
  @NonNull
  public final View buttonAddItem;

  @NonNull
  public final View buttonAddSubPackage;

  /**
   * A LinearLayout used in the button role reacts to taps only once a listener is set. Calling
   * setOnClickListener also makes the view clickable.
   */
  @NonNull
  public final LinearLayout buttonCaptureImage;

  @NonNull
  public final View buttonCodMethodsDropdown;

  /**
   * Unlike the View-typed button fields, this one is a Button, so setText and other TextView
   * methods are available without a cast.
   */
  @NonNull
  public final Button buttonCreateShipment;

  /**
   * An ImageView in the button role shows no text of its own and responds to taps only through a
   * click listener set by caller code.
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
  public final ImageView buttonSwitchSender;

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
  public final LinearLayout containerCodCollectionMethods;

  /**
   * The only FrameLayout field. The declared type is fixed here, so changing the element's class
   * in the layout means changing this field, its constructor parameter and the matching subclass
   * argument together.
   */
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
   * The four containerPackage* fields are RelativeLayouts, while the border and other container
   * fields are LinearLayouts. The same type-change rule applies: field and constructor parameter
   * must change in step.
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
   * The field's type comes from the com.hbb20 library rather than the Android framework, so its
   * methods and listeners follow that library's API.
   */
  @NonNull
  public final CountryCodePicker countyCodePicker;

  /**
   * Held as a binding object rather than a View. Its widgets are reached through that object's own
   * fields, and its getRoot() gives the top view of the nested block.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownAddressBooks;

  @NonNull
  public final DropdownListComponentBinding dropdownCodMethods;

  @NonNull
  public final DropdownListComponentBinding dropdownCountries;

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
   * Typed with the app's own OutlinedFormEditText class rather than EditText. The methods callers
   * can use depend on that class, so code shared with the plain EditText fields below must not
   * assume one common API.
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
  public final OutlinedFormEditText etInvoiceNumber;

  /**
   * A plain EditText: getText() returns an Editable that is empty, not null, when nothing has been
   * typed, so callers should check for emptiness rather than for null.
   */
  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPackageContent;

  /**
   * The four package dimension fields hold text, not numbers. Turning one into a number means
   * parsing it, and an empty field gives "", which Double.parseDouble rejects with a
   * NumberFormatException.
   */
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

  @NonNull
  public final LinearLayout iconAddItem;

  @NonNull
  public final ImageView imageViewCustomerLogo;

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
   * Typed ItemAddShipmentSectionTitleDarkBinding, while receiverInfo and senderInfo use
   * ItemAddShipmentSectionTitleBinding. They are different classes, so a method taking one type
   * cannot be handed the other.
   */
  @NonNull
  public final ItemAddShipmentSectionTitleDarkBinding packageDetails;

  /**
   * Two RadioButtons held separately. Checking one unchecks the other only if the layout places
   * both in the same RadioGroup, and no RadioGroup field is kept here.
   */
  @NonNull
  public final RadioButton radioCollectFromReceiver;

  @NonNull
  public final RadioButton radioPayReceiver;

  @NonNull
  public final ItemAddShipmentSectionTitleBinding receiverInfo;

  /**
   * A RecyclerView draws nothing until caller code gives it a layout manager and an adapter; this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView rvParcelTypes;

  /**
   * The same rule as rvParcelTypes applies: an adapter and a layout manager must be supplied
   * before any thumbnails appear.
   */
  @NonNull
  public final RecyclerView rvThumbnails;

  /**
   * Typed as View, like selectorUser below, so any selected state shown on them is set by caller
   * code through the View API.
   */
  @NonNull
  public final View selectorCompany;

  @NonNull
  public final View selectorUser;

  @NonNull
  public final ItemAddShipmentSectionTitleBinding senderInfo;

  @NonNull
  public final View stretcherShipmentTypesDropdown;

  /**
   * The SwitchCompat fields come from AppCompat. Their state is read with isChecked() and watched
   * with setOnCheckedChangeListener, neither of which is used in this class.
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
  public final TextView textNumberOfShipmentText;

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
  public final TextView textSelectedSenderAddressAddress;

  @NonNull
  public final TextView textSelectedSenderAddressName;

  /**
   * Nothing here links this text to the increase and decrease ImageViews above; the shown count
   * changes only when caller code writes it.
   */
  @NonNull
  public final TextView textShipmentItemsCount;

  @NonNull
  public final TextView titleAddMoreShipments;

  /**
   * Another nested binding. The toolbar's widgets are reached through toolbarAddShipment's own
   * fields, not through fields of this class.
   */
  @NonNull
  public final ToolbarAddShipmentBinding toolbarAddShipment;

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

  /**
   * Nothing in this class updates the text. It keeps whatever the layout sets until caller code
   * writes a new value, for example after each change to etPackageContent.
   */
  @NonNull
  public final TextView tvRemainingCharactersForPackageContent;

  @NonNull
  public final TextView tvServicesFees;

  @NonNull
  public final TextView tvServicesFeesValue;

  /**
   * Constructor parameters are positional and listed in the same order as these fields. Because
   * many share a type, such as LinearLayout or TextView, swapping two parameters of one type still
   * compiles but stores the wrong views.
   */
  @NonNull
  public final TextView tvVolumetricWeight;

  /**
   * Protected, so only subclasses call it. It receives every view already resolved and only stores
   * them; it performs no lookups and attaches no listeners.
   */
  protected FragmentAddShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addButton, LinearLayout borderPackageHeight, LinearLayout borderPackageLength,
      LinearLayout borderPackageWeight, LinearLayout borderPackageWidth, View buttonAddItem,
      View buttonAddSubPackage, LinearLayout buttonCaptureImage, View buttonCodMethodsDropdown,
      Button buttonCreateShipment, ImageView buttonDecreaseShipmentItems,
      View buttonHideBackupMobile, ImageView buttonIncreaseShipmentItems,
      LinearLayout buttonLoadImage, View buttonPromosDropdown,
      LinearLayout buttonSelectLocationOnMap, View buttonServiceTypesDropdown,
      View buttonShipmentTypesDropdown, View buttonShowBackupMobile, ImageView buttonSwitchSender,
      View buttonVehicleTypesDropdown, LinearLayout containerAddMoreShipments,
      LinearLayout containerAdditionalFees, LinearLayout containerAddress,
      LinearLayout containerAddressLink, LinearLayout containerCRN,
      LinearLayout containerCodCollectionMethods, FrameLayout containerCodEditText,
      LinearLayout containerCreateSubPackages, LinearLayout containerCustomerPromo,
      LinearLayout containerNationalAddress, LinearLayout containerPackageContent,
      LinearLayout containerPackageCost, RelativeLayout containerPackageHeight,
      RelativeLayout containerPackageLength, RelativeLayout containerPackageWeight,
      RelativeLayout containerPackageWidth, LinearLayout containerReceiverPaysCostSwitch,
      LinearLayout containerServicesFees, LinearLayout containerSwapValues,
      LinearLayout containerSwitchIsDeliverToReceivingPoint, LinearLayout containerThumbnails,
      LinearLayout containerVehicleType, LinearLayout containerVehicleTypeDropdown,
      LinearLayout containerVolumetricWeight, LinearLayout containerVolumetricWeightLabel,
      CountryCodePicker countyCodePicker, DropdownListComponentBinding dropdownAddressBooks,
      DropdownListComponentBinding dropdownCodMethods, DropdownListComponentBinding dropdownCountries,
      DropdownListComponentBinding dropdownPhoneAddressBooks, DropdownListComponentBinding dropdownPromos,
      DropdownListComponentBinding dropdownReceiverAddress, DropdownListComponentBinding dropdownServiceType,
      DropdownListComponentBinding dropdownShipmentType, DropdownListComponentBinding dropdownVehicleType,
      OutlinedFormEditText etAmountToCollectFromReceiver,
      OutlinedFormEditText etAmountToPayToReceiver, OutlinedFormEditText etBackupMobile,
      OutlinedFormEditText etCn, OutlinedFormEditText etCodMethods, OutlinedFormEditText etCodValue,
      OutlinedFormEditText etCrn, OutlinedFormEditText etInvoiceNumber, EditText etNotes,
      EditText etPackageContent, EditText etPackageHeight, EditText etPackageLength,
      EditText etPackageWeight, EditText etPackageWidth, EditText etPrivateNotes,
      OutlinedFormEditText etPromos, OutlinedFormEditText etReceiverAddress,
      OutlinedFormEditText etReceiverAddressDescription,
      OutlinedFormEditText etReceiverAddressLink, OutlinedFormEditText etReceiverBusinessName,
      OutlinedFormEditText etReceiverName, OutlinedFormEditText etReceiverNationalAddress,
      OutlinedFormEditText etReceiverPhone1, OutlinedFormEditText etServiceTypes,
      OutlinedFormEditText etShipmentTypes, OutlinedFormEditText etVehicleTypes,
      LinearLayout iconAddItem, ImageView imageViewCustomerLogo, ImageView imageViewMarker,
      LinearLayout itemsTitle, LinearLayout linearLayoutBackupMobileContainer,
      LinearLayout linearLayoutContainer, LinearLayout linearLayoutContainerCompanyInformation,
      ItemAddShipmentSectionTitleDarkBinding packageDetails, RadioButton radioCollectFromReceiver,
      RadioButton radioPayReceiver, ItemAddShipmentSectionTitleBinding receiverInfo,
      RecyclerView rvParcelTypes, RecyclerView rvThumbnails, View selectorCompany, View selectorUser,
      ItemAddShipmentSectionTitleBinding senderInfo, View stretcherShipmentTypesDropdown,
      SwitchCompat switchAddOtherPackage, SwitchCompat switchContainsHazardousMaterials,
      SwitchCompat switchIsDeliverToReceivingPoint, SwitchCompat switchIsFragile,
      SwitchCompat switchIsInsurence, SwitchCompat switchNeedsWrapping,
      SwitchCompat switchReceiverPaysCost, TextView textNumberOfShipmentText,
      TextView textPackageContentHint, TextView textPackageHeightText,
      TextView textPackageLengthText, TextView textPackageWeightText,
      TextView textPackageWidthText, TextView textSelectedSenderAddressAddress,
      TextView textSelectedSenderAddressName, TextView textShipmentItemsCount,
      TextView titleAddMoreShipments, ToolbarAddShipmentBinding toolbarAddShipment,
      TextView tvAdditionalCodFees, TextView tvAdditionalCodFeesValue, TextView tvInsurence,
      TextView tvInsurenceValue, TextView tvPackageCost,
      TextView tvRemainingCharactersForPackageContent, TextView tvServicesFees,
      TextView tvServicesFeesValue, TextView tvVolumetricWeight) {
    // Must come first, as Java requires of a super call. _root becomes the view that getRoot()
    // returns, and _localFieldCount sets how many observable local fields ViewDataBinding tracks
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once before the constructor ends. Leaving a newly
    // declared field out, or assigning one twice, is a compile error, which keeps this list in
    // step with the declarations.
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
    this.buttonSwitchSender = buttonSwitchSender;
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
    // Nested bindings are stored like the views; nothing is called on them here, so any setup they
    // need happens elsewhere after construction.
    this.dropdownAddressBooks = dropdownAddressBooks;
    this.dropdownCodMethods = dropdownCodMethods;
    this.dropdownCountries = dropdownCountries;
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
    this.etInvoiceNumber = etInvoiceNumber;
    // The @NonNull annotations do not check anything at run time. A null argument would be stored
    // as given and fail only when a caller first uses the field.
    this.etNotes = etNotes;
    this.etPackageContent = etPackageContent;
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
    this.iconAddItem = iconAddItem;
    this.imageViewCustomerLogo = imageViewCustomerLogo;
    this.imageViewMarker = imageViewMarker;
    this.itemsTitle = itemsTitle;
    this.linearLayoutBackupMobileContainer = linearLayoutBackupMobileContainer;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutContainerCompanyInformation = linearLayoutContainerCompanyInformation;
    this.packageDetails = packageDetails;
    this.radioCollectFromReceiver = radioCollectFromReceiver;
    this.radioPayReceiver = radioPayReceiver;
    this.receiverInfo = receiverInfo;
    this.rvParcelTypes = rvParcelTypes;
    this.rvThumbnails = rvThumbnails;
    this.selectorCompany = selectorCompany;
    this.selectorUser = selectorUser;
    this.senderInfo = senderInfo;
    this.stretcherShipmentTypesDropdown = stretcherShipmentTypesDropdown;
    this.switchAddOtherPackage = switchAddOtherPackage;
    this.switchContainsHazardousMaterials = switchContainsHazardousMaterials;
    this.switchIsDeliverToReceivingPoint = switchIsDeliverToReceivingPoint;
    this.switchIsFragile = switchIsFragile;
    this.switchIsInsurence = switchIsInsurence;
    this.switchNeedsWrapping = switchNeedsWrapping;
    this.switchReceiverPaysCost = switchReceiverPaysCost;
    this.textNumberOfShipmentText = textNumberOfShipmentText;
    this.textPackageContentHint = textPackageContentHint;
    this.textPackageHeightText = textPackageHeightText;
    this.textPackageLengthText = textPackageLengthText;
    this.textPackageWeightText = textPackageWeightText;
    this.textPackageWidthText = textPackageWidthText;
    this.textSelectedSenderAddressAddress = textSelectedSenderAddressAddress;
    this.textSelectedSenderAddressName = textSelectedSenderAddressName;
    this.textShipmentItemsCount = textShipmentItemsCount;
    this.titleAddMoreShipments = titleAddMoreShipments;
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
   * Delegates with the default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent. With attachToRoot true, the inflated tree is added to
   * root. With false, a non-null root only supplies the layout parameters.
   */
  @NonNull
  public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_shipment and returns the binding. The
    // explicit type argument gives the generic result this class's type, so no cast is written.
    return ViewDataBinding.<FragmentAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_add_shipment, root, attachToRoot, component);
  }

  /**
   * For use when no parent exists yet, for example when the caller adds the view itself later. It
   * goes through the two-argument overload so the layout id stays in one place.
   */
  @NonNull
  public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, using the given binding component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root requires attachToRoot false, since there is no parent to attach to. The root
    // view's layout_* attributes are then not turned into LayoutParams until the view is added to
    // a parent.
    return ViewDataBinding.<FragmentAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_add_shipment, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component in the same way as the inflate overloads.
   */
  public static FragmentAddShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as an Object.
   */
  @Deprecated
  public static FragmentAddShipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected static bind is not generic and returns a ViewDataBinding, so the
    // result is cast. The layout id passed in tells the library which binding to build for the
    // view.
    return (FragmentAddShipmentBinding)bind(component, view, R.layout.fragment_add_shipment);
  }
}
