/*
 * Declares typed references to every view with an id in the dialog_admin_change_package_status
 * layout, plus the static factory overloads that produce a binding for it. Each inflate and bind
 * overload ends in the data binding library, keyed by this layout id, with either the default
 * component or the one supplied. The library returns the concrete subclass as this abstract type.
 * The constructor only stores what it receives, so every field is final and fixed for the life of
 * the binding. Six dropdowns are held as nested DropdownListComponentBinding objects, several
 * overlay views are typed as plain View, and the rest use the layout's concrete widget types.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public abstract class DialogAdminChangePackageStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDone;

  /**
   * This is a FrameLayout wrapper rather than the date input itself; that input is etDate.
   */
  @NonNull
  public final FrameLayout containerDatePicker;

  @NonNull
  public final FrameLayout containerEtHubDropdown;

  @NonNull
  public final FrameLayout containerEtHubRadioGroup;

  @NonNull
  public final FrameLayout containerEtShelf;

  @NonNull
  public final LinearLayout containerHubDriverRadioButtons;

  @NonNull
  public final LinearLayout containerIsCompensated;

  @NonNull
  public final LinearLayout containerReasonsList;

  /**
   * Unlike the other containers, this one is typed RelativeLayout, so LinearLayout-specific calls
   * do not apply to it.
   */
  @NonNull
  public final RelativeLayout containerRvReasonsList;

  @NonNull
  public final LinearLayout containerSwitchDeliveredToSender;

  @NonNull
  public final LinearLayout containerSwitchIsShipmentFailed;

  @NonNull
  public final LinearLayout containerSwitchReceiverPaysCost;

  @NonNull
  public final LinearLayout containerView;

  /**
   * Declared as plain View, so only View methods apply without a cast. The same holds for the hub,
   * radio hub, shelf and status overlay fields.
   */
  @NonNull
  public final View dateOverlay;

  /**
   * This is a nested binding rather than a view, so the dropdown's views are reached through its
   * own fields. Drivers and hubs each also have a binding with a Radio suffix, which makes each
   * pair two separate instances over different views.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownDrivers;

  @NonNull
  public final DropdownListComponentBinding dropdownDriversRadio;

  @NonNull
  public final DropdownListComponentBinding dropdownHubs;

  @NonNull
  public final DropdownListComponentBinding dropdownHubsRadio;

  @NonNull
  public final DropdownListComponentBinding dropdownShelves;

  @NonNull
  public final DropdownListComponentBinding dropdownStatuses;

  /**
   * All nine et fields share the OutlinedFormEditText type, so code that handles one of them
   * applies to the others.
   */
  @NonNull
  public final OutlinedFormEditText etDate;

  @NonNull
  public final OutlinedFormEditText etDriver;

  @NonNull
  public final OutlinedFormEditText etDriverRadioGroup;

  @NonNull
  public final OutlinedFormEditText etFailureReasonNotes;

  @NonNull
  public final OutlinedFormEditText etHub;

  @NonNull
  public final OutlinedFormEditText etHubRadioGroup;

  @NonNull
  public final OutlinedFormEditText etNumberOfAttempts;

  @NonNull
  public final OutlinedFormEditText etShelf;

  @NonNull
  public final OutlinedFormEditText etStatus;

  @NonNull
  public final View hubDropdownOverlay;

  @NonNull
  public final LinearLayout linearLayoutDriver;

  @NonNull
  public final LinearLayout linearLayoutHub;

  /**
   * The two RadioButton fields are independent references, and this binding does not group or link
   * their checked states.
   */
  @NonNull
  public final RadioButton radioButtonDriver;

  @NonNull
  public final RadioButton radioButtonHub;

  @NonNull
  public final View radioHubDropdownOverlay;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView rvRejectionReasons;

  @NonNull
  public final View shelfDropdownOverlay;

  @NonNull
  public final View statusDropdownOverlay;

  /**
   * This is the first of four SwitchCompat fields. The binding neither reads nor sets their
   * checked state and only exposes the widgets.
   */
  @NonNull
  public final SwitchCompat switchDeliveredToSender;

  @NonNull
  public final SwitchCompat switchIsCompensated;

  @NonNull
  public final SwitchCompat switchIsShipmentFailed;

  @NonNull
  public final SwitchCompat switchReceiverPaysCost;

  @NonNull
  public final TextView textReasonsTitle;

  /**
   * Parameters follow the fields in alphabetical order, and the concrete subclass must pass them
   * in exactly this order. Swapping two arguments of the same type, such as etHub and etShelf,
   * would still compile but would store the wrong views.
   */
  protected DialogAdminChangePackageStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonCancel, Button buttonDone,
      FrameLayout containerDatePicker, FrameLayout containerEtHubDropdown,
      FrameLayout containerEtHubRadioGroup, FrameLayout containerEtShelf,
      LinearLayout containerHubDriverRadioButtons, LinearLayout containerIsCompensated,
      LinearLayout containerReasonsList, RelativeLayout containerRvReasonsList,
      LinearLayout containerSwitchDeliveredToSender, LinearLayout containerSwitchIsShipmentFailed,
      LinearLayout containerSwitchReceiverPaysCost, LinearLayout containerView, View dateOverlay,
      DropdownListComponentBinding dropdownDrivers,
      DropdownListComponentBinding dropdownDriversRadio, DropdownListComponentBinding dropdownHubs,
      DropdownListComponentBinding dropdownHubsRadio,
      DropdownListComponentBinding dropdownShelves,
      DropdownListComponentBinding dropdownStatuses, OutlinedFormEditText etDate,
      OutlinedFormEditText etDriver, OutlinedFormEditText etDriverRadioGroup,
      OutlinedFormEditText etFailureReasonNotes, OutlinedFormEditText etHub,
      OutlinedFormEditText etHubRadioGroup, OutlinedFormEditText etNumberOfAttempts,
      OutlinedFormEditText etShelf, OutlinedFormEditText etStatus, View hubDropdownOverlay,
      LinearLayout linearLayoutDriver, LinearLayout linearLayoutHub,
      RadioButton radioButtonDriver, RadioButton radioButtonHub, View radioHubDropdownOverlay,
      RecyclerView rvRejectionReasons, View shelfDropdownOverlay, View statusDropdownOverlay,
      SwitchCompat switchDeliveredToSender, SwitchCompat switchIsCompensated,
      SwitchCompat switchIsShipmentFailed, SwitchCompat switchReceiverPaysCost,
      TextView textReasonsTitle) {
    // The base class receives the component, root and local field count before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.containerDatePicker = containerDatePicker;
    this.containerEtHubDropdown = containerEtHubDropdown;
    this.containerEtHubRadioGroup = containerEtHubRadioGroup;
    this.containerEtShelf = containerEtShelf;
    this.containerHubDriverRadioButtons = containerHubDriverRadioButtons;
    this.containerIsCompensated = containerIsCompensated;
    this.containerReasonsList = containerReasonsList;
    this.containerRvReasonsList = containerRvReasonsList;
    this.containerSwitchDeliveredToSender = containerSwitchDeliveredToSender;
    this.containerSwitchIsShipmentFailed = containerSwitchIsShipmentFailed;
    this.containerSwitchReceiverPaysCost = containerSwitchReceiverPaysCost;
    this.containerView = containerView;
    this.dateOverlay = dateOverlay;
    this.dropdownDrivers = dropdownDrivers;
    this.dropdownDriversRadio = dropdownDriversRadio;
    this.dropdownHubs = dropdownHubs;
    this.dropdownHubsRadio = dropdownHubsRadio;
    this.dropdownShelves = dropdownShelves;
    this.dropdownStatuses = dropdownStatuses;
    this.etDate = etDate;
    this.etDriver = etDriver;
    this.etDriverRadioGroup = etDriverRadioGroup;
    this.etFailureReasonNotes = etFailureReasonNotes;
    this.etHub = etHub;
    this.etHubRadioGroup = etHubRadioGroup;
    this.etNumberOfAttempts = etNumberOfAttempts;
    this.etShelf = etShelf;
    this.etStatus = etStatus;
    this.hubDropdownOverlay = hubDropdownOverlay;
    this.linearLayoutDriver = linearLayoutDriver;
    this.linearLayoutHub = linearLayoutHub;
    this.radioButtonDriver = radioButtonDriver;
    this.radioButtonHub = radioButtonHub;
    this.radioHubDropdownOverlay = radioHubDropdownOverlay;
    this.rvRejectionReasons = rvRejectionReasons;
    this.shelfDropdownOverlay = shelfDropdownOverlay;
    this.statusDropdownOverlay = statusDropdownOverlay;
    this.switchDeliveredToSender = switchDeliveredToSender;
    this.switchIsCompensated = switchIsCompensated;
    this.switchIsShipmentFailed = switchIsShipmentFailed;
    this.switchReceiverPaysCost = switchReceiverPaysCost;
    this.textReasonsTitle = textReasonsTitle;
  }

  @NonNull
  public static DialogAdminChangePackageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied so this call behaves like the four-argument overload given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAdminChangePackageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses this layout id together with the given parent and attach flag, and the
    // explicit type argument types the result as this class.
    return ViewDataBinding.<DialogAdminChangePackageStatusBinding>inflateInternal(inflater, R.layout.dialog_admin_change_package_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdminChangePackageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it routes through the overload that inflates unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAdminChangePackageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated root is returned without being added
    // anywhere.
    return ViewDataBinding.<DialogAdminChangePackageStatusBinding>inflateInternal(inflater, R.layout.dialog_admin_change_package_status, null, false, component);
  }

  public static DialogAdminChangePackageStatusBinding bind(@NonNull View view) {
    // Binds views that were already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAdminChangePackageStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library creates for the view, and the result
    // is cast back to this abstract type.
    return (DialogAdminChangePackageStatusBinding)bind(component, view, R.layout.dialog_admin_change_package_status);
  }
}
