/*
 * Declares the typed views of the admin shipment status bottom sheet: a done button, a reset text
 * view, and a StatusSelector for each shipment status plus one for all statuses. Callers get an
 * instance only through inflate or bind. Every overload ends in a ViewDataBinding helper given
 * R.layout.bottom_sheet_admin_shipment_status, which builds the concrete subclass that fills these
 * fields. The non-deprecated forms supply DataBindingUtil's default component, while the
 * deprecated forms take the component from the caller. All fields are final and set once in the
 * constructor, so a binding always refers to the views of the one layout it was created for.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.StatusSelector;

/**
 * Abstract so that the library picks the concrete type for the layout. A subclass must pass each
 * view in exactly the constructor's parameter order.
 */
public abstract class BottomSheetAdminShipmentStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final StatusSelector selectorAcceptedByDriverAndPendingPickup;

  @NonNull
  public final StatusSelector selectorAll;

  @NonNull
  public final StatusSelector selectorApprovedByCustomerCareAndWaitingForDispatcher;

  @NonNull
  public final StatusSelector selectorAssignedToDriverAndPendingApproval;

  @NonNull
  public final StatusSelector selectorBrought;

  @NonNull
  public final StatusSelector selectorCancelled;

  @NonNull
  public final StatusSelector selectorCompleted;

  @NonNull
  public final StatusSelector selectorDamaged;

  @NonNull
  public final StatusSelector selectorDelayed;

  @NonNull
  public final StatusSelector selectorDeliveredToRecipient;

  @NonNull
  public final StatusSelector selectorDraft;

  @NonNull
  public final StatusSelector selectorFailed;

  @NonNull
  public final StatusSelector selectorLost;

  @NonNull
  public final StatusSelector selectorMovedToShelfAndOutOfHandlerCustody;

  @NonNull
  public final StatusSelector selectorOpenedIssueAndWaitingForManagement;

  @NonNull
  public final StatusSelector selectorPartiallyDelivered;

  @NonNull
  public final StatusSelector selectorPendingCustomerCareApproval;

  @NonNull
  public final StatusSelector selectorPostponedDelivery;

  @NonNull
  public final StatusSelector selectorRejectedByDriverAndPendingMangement;

  @NonNull
  public final StatusSelector selectorReturnedByRecipient;

  @NonNull
  public final StatusSelector selectorScannedByDriverAndInCar;

  @NonNull
  public final StatusSelector selectorScannedByHandlerAndUnloaded;

  @NonNull
  public final StatusSelector selectorSwapped;

  @NonNull
  public final StatusSelector selectorTransferredOut;

  /**
   * After the two buttons, parameters run in alphabetical field order, not layout order:
   * selectorAcceptedByDriverAndPendingPickup comes before selectorAll. A subclass must map each
   * slot to the matching position. Two StatusSelectors passed in swapped positions still compile
   * and run, but each field then points at the other's view. _localFieldCount tells the superclass
   * how many observed fields to track.
   */
  protected BottomSheetAdminShipmentStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDone, TextView buttonReset,
      StatusSelector selectorAcceptedByDriverAndPendingPickup, StatusSelector selectorAll,
      StatusSelector selectorApprovedByCustomerCareAndWaitingForDispatcher,
      StatusSelector selectorAssignedToDriverAndPendingApproval, StatusSelector selectorBrought,
      StatusSelector selectorCancelled, StatusSelector selectorCompleted,
      StatusSelector selectorDamaged, StatusSelector selectorDelayed,
      StatusSelector selectorDeliveredToRecipient, StatusSelector selectorDraft,
      StatusSelector selectorFailed, StatusSelector selectorLost,
      StatusSelector selectorMovedToShelfAndOutOfHandlerCustody,
      StatusSelector selectorOpenedIssueAndWaitingForManagement,
      StatusSelector selectorPartiallyDelivered,
      StatusSelector selectorPendingCustomerCareApproval,
      StatusSelector selectorPostponedDelivery,
      StatusSelector selectorRejectedByDriverAndPendingMangement,
      StatusSelector selectorReturnedByRecipient, StatusSelector selectorScannedByDriverAndInCar,
      StatusSelector selectorScannedByHandlerAndUnloaded, StatusSelector selectorSwapped,
      StatusSelector selectorTransferredOut) {
    // The superclass receives the component, the root and the field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.buttonReset = buttonReset;
    this.selectorAcceptedByDriverAndPendingPickup = selectorAcceptedByDriverAndPendingPickup;
    this.selectorAll = selectorAll;
    this.selectorApprovedByCustomerCareAndWaitingForDispatcher = selectorApprovedByCustomerCareAndWaitingForDispatcher;
    this.selectorAssignedToDriverAndPendingApproval = selectorAssignedToDriverAndPendingApproval;
    this.selectorBrought = selectorBrought;
    this.selectorCancelled = selectorCancelled;
    this.selectorCompleted = selectorCompleted;
    this.selectorDamaged = selectorDamaged;
    this.selectorDelayed = selectorDelayed;
    this.selectorDeliveredToRecipient = selectorDeliveredToRecipient;
    this.selectorDraft = selectorDraft;
    this.selectorFailed = selectorFailed;
    this.selectorLost = selectorLost;
    this.selectorMovedToShelfAndOutOfHandlerCustody = selectorMovedToShelfAndOutOfHandlerCustody;
    this.selectorOpenedIssueAndWaitingForManagement = selectorOpenedIssueAndWaitingForManagement;
    this.selectorPartiallyDelivered = selectorPartiallyDelivered;
    this.selectorPendingCustomerCareApproval = selectorPendingCustomerCareApproval;
    this.selectorPostponedDelivery = selectorPostponedDelivery;
    this.selectorRejectedByDriverAndPendingMangement = selectorRejectedByDriverAndPendingMangement;
    this.selectorReturnedByRecipient = selectorReturnedByRecipient;
    this.selectorScannedByDriverAndInCar = selectorScannedByDriverAndInCar;
    this.selectorScannedByHandlerAndUnloaded = selectorScannedByHandlerAndUnloaded;
    this.selectorSwapped = selectorSwapped;
    this.selectorTransferredOut = selectorTransferredOut;
  }

  @NonNull
  public static BottomSheetAdminShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAdminShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. When attachToRoot is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<BottomSheetAdminShipmentStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_shipment_status, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAdminShipmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAdminShipmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached view, which the caller must add to a parent itself.
    return ViewDataBinding.<BottomSheetAdminShipmentStatusBinding>inflateInternal(inflater, R.layout.bottom_sheet_admin_shipment_status, null, false, component);
  }

  @NonNull
  public static BottomSheetAdminShipmentStatusBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAdminShipmentStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (BottomSheetAdminShipmentStatusBinding)bind(component, view, R.layout.bottom_sheet_admin_shipment_status);
  }
}
