/*
 * Shows a full-height bottom sheet of shipment status selectors for picking one status, or All, as
 * an admin filter. The constructor's selectedStatus seeds the sheet. onViewCreated relabels one
 * selector, makes this class the click listener for every selector and both buttons, then marks
 * the selector that matches. Each selector click stores its status string in selectedStatus and
 * redraws the selection by clearing all selectors before marking one. The choice stays inside the
 * sheet until Done hands it to the listener and dismisses the sheet, and a null selectedStatus
 * stands for All throughout.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetAdminShipmentStatusBinding
import com.jaltato.customer.ui.customer.shipments.StatusFilterChangeListener
import com.jaltato.customer.utils.Helper

/**
 * selectedStatus is both the filter the sheet opens with and the working selection that clicks
 * overwrite; the listener sees it only when Done is pressed.
 */
class AdminShipmentStatusBottomSheet(
    private val statusFilterChangeListener: StatusFilterChangeListener?,
    private var selectedStatus: String?,
) : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Holds the binding only between onCreateView and onDestroyView; it is cleared there so the
     * fragment does not keep a destroyed view hierarchy alive.
     */
    private var _binding: BottomSheetAdminShipmentStatusBinding? = null
    /**
     * Non-null accessor for the binding; calling it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * No-argument constructor for the framework to recreate the fragment; both properties are then
     * null, so the sheet opens with All marked and Done has no listener to notify.
     */
    constructor() : this(null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why the theme is
        // applied here in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_admin_shipment_status,
            container,
            false
        )

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // used to full expand bottomSheet
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only once the dialog is showing, so expansion happens in the
        // show listener; without it a long list could open partly collapsed at the peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // design_bottom_sheet is the Material library's container for the sheet content; the
            // !! throws if that view is absent.
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(parentLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three steps need the binding created in onCreateView; reflectFilterData comes last
        // and sets the visible selection from the constructor value.
        initUI()
        initListeners()
        reflectFilterData()
    }

    private fun initUI() {
        // When Helper.getCompanyId() returns 279 the driver-scan selector shows an alternate label
        // string, and any other id keeps the standard label; only the text changes, and the status
        // sent stays SCANNED_BY_DRIVER_AND_IN_CAR.
        if (Helper.getCompanyId() == 279L) {
            binding.selectorScannedByDriverAndInCar.changeLabelText(getString(R.string.selector_scanned_by_driver_and_in_car_yaqout))
        } else {
            binding.selectorScannedByDriverAndInCar.changeLabelText(getString(R.string.selector_scanned_by_driver_and_in_car))
        }
    }

    /**
     * Clears the mark on all 24 selectors, All included; every caller then marks exactly one, so
     * two selections never show at once.
     */
    private fun resetSelection() {
        binding.selectorAll.makeUnselected()
        binding.selectorDeliveredToRecipient.makeUnselected()
        binding.selectorPostponedDelivery.makeUnselected()
        binding.selectorPendingCustomerCareApproval.makeUnselected()
        binding.selectorReturnedByRecipient.makeUnselected()
        binding.selectorDelayed.makeUnselected()
        binding.selectorCancelled.makeUnselected()
        binding.selectorCompleted.makeUnselected()
        binding.selectorFailed.makeUnselected()
        binding.selectorDraft.makeUnselected()
        binding.selectorAssignedToDriverAndPendingApproval.makeUnselected()
        binding.selectorRejectedByDriverAndPendingMangement.makeUnselected()
        binding.selectorAcceptedByDriverAndPendingPickup.makeUnselected()
        binding.selectorScannedByDriverAndInCar.makeUnselected()
        binding.selectorScannedByHandlerAndUnloaded.makeUnselected()
        binding.selectorMovedToShelfAndOutOfHandlerCustody.makeUnselected()
        binding.selectorApprovedByCustomerCareAndWaitingForDispatcher.makeUnselected()
        binding.selectorOpenedIssueAndWaitingForManagement.makeUnselected()
        binding.selectorTransferredOut.makeUnselected()
        binding.selectorPartiallyDelivered.makeUnselected()
        binding.selectorSwapped.makeUnselected()
        binding.selectorBrought.makeUnselected()
        binding.selectorDamaged.makeUnselected()
        binding.selectorLost.makeUnselected()
    }

    /**
     * Maps selectedStatus to its selector. Example: "DELAYED" leaves only selectorDelayed marked,
     * while null or a string that matches no branch, such as lowercase "delayed", falls to else
     * and marks All.
     */
    private fun reflectFilterData() {
        resetSelection()
        // Matching is exact, case-sensitive string equality against the same literals that onClick
        // assigns; a status stored by onClick must appear here, or it would reopen as All.
        when (selectedStatus) {
            "DRAFT" -> {
                binding.selectorDraft.makeSelected()
            }
            "ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL" -> {
                binding.selectorAssignedToDriverAndPendingApproval.makeSelected()
            }
            "PENDING_CUSTOMER_CARE_APPROVAL" -> {
                binding.selectorPendingCustomerCareApproval.makeSelected()
            }
            "ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP" -> {
                binding.selectorAcceptedByDriverAndPendingPickup.makeSelected()
            }
            "REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT" -> {
                binding.selectorRejectedByDriverAndPendingMangement.makeSelected()
            }
            "SCANNED_BY_DRIVER_AND_IN_CAR" -> {
                binding.selectorScannedByDriverAndInCar.makeSelected()
            }
            "PARTIALLY_DELIVERED" -> {
                binding.selectorPartiallyDelivered.makeSelected()
            }
            "DELIVERED_TO_RECIPIENT" -> {
                binding.selectorDeliveredToRecipient.makeSelected()
            }
            "RETURNED_BY_RECIPIENT" -> {
                binding.selectorReturnedByRecipient.makeSelected()
            }
            "APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER" -> {
                binding.selectorApprovedByCustomerCareAndWaitingForDispatcher.makeSelected()
            }
            "SWAPPED" -> {
                binding.selectorSwapped.makeSelected()
            }
            "DELAYED" -> {
                binding.selectorDelayed.makeSelected()
            }
            "POSTPONED_DELIVERY" -> {
                binding.selectorPostponedDelivery.makeSelected()
            }
            "COMPLETED" -> {
                binding.selectorCompleted.makeSelected()
            }
            "TRANSFERRED_OUT" -> {
                binding.selectorTransferredOut.makeSelected()
            }
            "CANCELLED" -> {
                binding.selectorCancelled.makeSelected()
            }
            "FAILED" -> {
                binding.selectorFailed.makeSelected()
            }
            "OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT" -> {
                binding.selectorOpenedIssueAndWaitingForManagement.makeSelected()
            }
            "SCANNED_BY_HANDLER_AND_UNLOADED" -> {
                binding.selectorScannedByHandlerAndUnloaded.makeSelected()
            }
            "MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY" -> {
                binding.selectorMovedToShelfAndOutOfHandlerCustody.makeSelected()
            }
            "BROUGHT" -> {
                binding.selectorBrought.makeSelected()
            }
            "DAMAGED" -> {
                binding.selectorDamaged.makeSelected()
            }
            "LOST" -> {
                binding.selectorLost.makeSelected()
            }
            else -> {
                binding.selectorAll.makeSelected()
            }
        }
    }

    /**
     * Routes every selector and both buttons to onClick on this instance; a selector left out here
     * would still render but ignore taps.
     */
    private fun initListeners() {
        binding.selectorAll.setOnClickListener(this)
        binding.selectorDraft.setOnClickListener(this)
        binding.selectorAssignedToDriverAndPendingApproval.setOnClickListener(this)
        binding.selectorPendingCustomerCareApproval.setOnClickListener(this)
        binding.selectorAcceptedByDriverAndPendingPickup.setOnClickListener(this)
        binding.selectorRejectedByDriverAndPendingMangement.setOnClickListener(this)
        binding.selectorScannedByDriverAndInCar.setOnClickListener(this)
        binding.selectorPartiallyDelivered.setOnClickListener(this)
        binding.selectorDeliveredToRecipient.setOnClickListener(this)
        binding.selectorReturnedByRecipient.setOnClickListener(this)
        binding.selectorApprovedByCustomerCareAndWaitingForDispatcher.setOnClickListener(this)
        binding.selectorSwapped.setOnClickListener(this)
        binding.selectorDelayed.setOnClickListener(this)
        binding.selectorPostponedDelivery.setOnClickListener(this)
        binding.selectorCompleted.setOnClickListener(this)
        binding.selectorTransferredOut.setOnClickListener(this)
        binding.selectorCancelled.setOnClickListener(this)
        binding.selectorFailed.setOnClickListener(this)
        binding.selectorOpenedIssueAndWaitingForManagement.setOnClickListener(this)
        binding.selectorScannedByHandlerAndUnloaded.setOnClickListener(this)
        binding.selectorMovedToShelfAndOutOfHandlerCustody.setOnClickListener(this)
        binding.selectorBrought.setOnClickListener(this)
        binding.selectorDamaged.setOnClickListener(this)
        binding.selectorLost.setOnClickListener(this)

        binding.buttonReset.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the binding getter: the fragment can outlive its view, and any binding access
        // after this point throws.
        _binding = null
    }

    /**
     * Dispatches on view id. Each status branch takes the same three steps: store the string,
     * clear all selectors, then mark the tapped one. Clearing first keeps the single-selection
     * rule. Nothing leaves the sheet until Done.
     */
    override fun onClick(v: View?) {
        // v!! throws if called with a null view; an id that matches no branch is ignored.
        when (v!!.id) {
            R.id.button_done -> {
                // Passes the current selection, with null meaning All, to the listener if there is
                // one; closing the sheet any other way reports nothing, because only this branch
                // calls the listener.
                statusFilterChangeListener?.updateSelectedAdminStatus(selectedStatus)
                dismiss()
            }
            // Reset and selector_all behave identically: the filter becomes null and All is
            // marked, but the sheet stays open until Done.
            R.id.button_reset -> {
                selectedStatus = null
                resetSelection()
                binding.selectorAll.makeSelected()
            }
            R.id.selector_all -> {
                selectedStatus = null
                resetSelection()
                binding.selectorAll.makeSelected()
            }
            R.id.selector_draft -> {
                // Example: tapping Draft stores "DRAFT", and a sheet later opened with that value
                // marks selectorDraft again through reflectFilterData.
                selectedStatus = "DRAFT"
                resetSelection()
                binding.selectorDraft.makeSelected()
            }
            R.id.selector_assigned_to_driver_and_pending_approval -> {
                selectedStatus = "ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL"
                resetSelection()
                binding.selectorAssignedToDriverAndPendingApproval.makeSelected()
            }
            R.id.selector_pending_customer_care_approval -> {
                selectedStatus = "PENDING_CUSTOMER_CARE_APPROVAL"
                resetSelection()
                binding.selectorPendingCustomerCareApproval.makeSelected()
            }
            R.id.selector_accepted_by_driver_and_pending_pickup -> {
                selectedStatus = "ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP"
                resetSelection()
                binding.selectorAcceptedByDriverAndPendingPickup.makeSelected()
            }
            R.id.selector_rejected_by_driver_and_pending_mangement -> {
                selectedStatus = "REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT"
                resetSelection()
                binding.selectorRejectedByDriverAndPendingMangement.makeSelected()
            }
            R.id.selector_scanned_by_driver_and_in_car -> {
                selectedStatus = "SCANNED_BY_DRIVER_AND_IN_CAR"
                resetSelection()
                binding.selectorScannedByDriverAndInCar.makeSelected()
            }
            R.id.selector_partially_delivered -> {
                selectedStatus = "PARTIALLY_DELIVERED"
                resetSelection()
                binding.selectorPartiallyDelivered.makeSelected()
            }
            R.id.selector_delivered_to_recipient -> {
                selectedStatus = "DELIVERED_TO_RECIPIENT"
                resetSelection()
                binding.selectorDeliveredToRecipient.makeSelected()
            }
            R.id.selector_returned_by_recipient -> {
                selectedStatus = "RETURNED_BY_RECIPIENT"
                resetSelection()
                binding.selectorReturnedByRecipient.makeSelected()
            }
            R.id.selector_approved_by_customer_care_and_waiting_for_dispatcher -> {
                selectedStatus = "APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER"
                resetSelection()
                binding.selectorApprovedByCustomerCareAndWaitingForDispatcher.makeSelected()
            }
            R.id.selector_swapped -> {
                selectedStatus = "SWAPPED"
                resetSelection()
                binding.selectorSwapped.makeSelected()
            }
            R.id.selector_delayed -> {
                selectedStatus = "DELAYED"
                resetSelection()
                binding.selectorDelayed.makeSelected()
            }
            R.id.selector_postponed_delivery -> {
                selectedStatus = "POSTPONED_DELIVERY"
                resetSelection()
                binding.selectorPostponedDelivery.makeSelected()
            }
            R.id.selector_completed -> {
                selectedStatus = "COMPLETED"
                resetSelection()
                binding.selectorCompleted.makeSelected()
            }
            R.id.selector_transferred_out -> {
                selectedStatus = "TRANSFERRED_OUT"
                resetSelection()
                binding.selectorTransferredOut.makeSelected()
            }
            R.id.selector_cancelled -> {
                selectedStatus = "CANCELLED"
                resetSelection()
                binding.selectorCancelled.makeSelected()
            }
            R.id.selector_failed -> {
                selectedStatus = "FAILED"
                resetSelection()
                binding.selectorFailed.makeSelected()
            }
            R.id.selector_opened_issue_and_waiting_for_management -> {
                selectedStatus = "OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT"
                resetSelection()
                binding.selectorOpenedIssueAndWaitingForManagement.makeSelected()
            }
            R.id.selector_scanned_by_handler_and_unloaded -> {
                selectedStatus = "SCANNED_BY_HANDLER_AND_UNLOADED"
                resetSelection()
                binding.selectorScannedByHandlerAndUnloaded.makeSelected()
            }
            R.id.selector_moved_to_shelf_and_out_of_handler_custody -> {
                selectedStatus = "MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY"
                resetSelection()
                binding.selectorMovedToShelfAndOutOfHandlerCustody.makeSelected()
            }
            R.id.selector_brought -> {
                selectedStatus = "BROUGHT"
                resetSelection()
                binding.selectorBrought.makeSelected()
            }
            R.id.selector_damaged -> {
                selectedStatus = "DAMAGED"
                resetSelection()
                binding.selectorDamaged.makeSelected()
            }
            R.id.selector_lost -> {
                selectedStatus = "LOST"
                resetSelection()
                binding.selectorLost.makeSelected()
            }
        }
    }
}
