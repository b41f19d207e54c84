/*
 * Shows a bottom sheet of shipment status selectors and writes the chosen statuses back into a
 * mutable list that the caller passes in and keeps sharing. When the view is created, the sheet
 * can relabel four selectors, routes every selector and both buttons to one click handler, and
 * then marks the selectors whose status values are already in the list. Tapping "all" clears every
 * individual status, and tapping an individual status clears "all", so the two kinds of selection
 * are kept apart. Done rebuilds the list from the selector state, notifies the listener and closes
 * the sheet. Reset writes the "all" value into the list straight away and resets the selectors,
 * but it neither notifies nor closes.
 */
package com.jaltato.customer.ui.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetShipmentStatusBinding
import com.jaltato.customer.ui.customer.shipments.StatusFilterChangeListener
import com.jaltato.customer.utils.PackageStatus.*

import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * An instance built that way has no listener and no list, so taps change the selectors but nothing
 * is stored or reported.
 */
class ShipmentStatusBottomSheet(private val statusFilterChangeListener: StatusFilterChangeListener? = null, private val statusFilterList: ArrayList<String>? = null, private var isYaqout: Boolean = false) : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Holds the inflated layout binding only between onCreateView and onDestroyView. Reading
     * binding outside that window throws a NullPointerException because of the !! in the getter.
     */
    private var _binding: BottomSheetShipmentStatusBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that the custom bottom sheet theme is in place before
        // the dialog is built.
        this.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container, because the dialog fragment attaches the
        // returned root view itself.
        _binding = DataBindingUtil.inflate(inflater,R.layout.bottom_sheet_shipment_status, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the isYaqout flag is true, alternate label strings are applied to the returned,
        // failed, returned-and-received and in-car selectors. Only the visible text changes; the
        // status values those selectors write stay the same.
        if(isYaqout){
            changeLabels()
        }
        // Click handling is wired before the current filter is reflected, and both steps run after
        // any relabelling.
        initListeners()
        reflectFilterData()
    }

    private fun changeLabels() {
        binding.selectorReturned.changeLabelText(getString(R.string.package_status_returned_sprint))
        binding.selectorFailed.changeLabelText(getString(R.string.package_status_failed_sprint))
        binding.selectorReturnedAndReceived.changeLabelText(getString(R.string.package_status_returned_and_received_sprint))
        binding.selectorInCar.changeLabelText(getString(R.string.package_status_in_car_yaqout))
    }

    /**
     * Restores the selector state from the shared list. If the list contains the "all" value, only
     * that selector is marked and every other entry is ignored. For example, a list holding ALL
     * and PENDING shows only "all" as selected. A null or empty list marks nothing. Each remaining
     * status is checked on its own, so any mix of statuses can be restored.
     */
    private fun reflectFilterData() {
        if (statusFilterList?.contains(ALL.value) == true) {
            binding.selectorAll.makeSelected()
        } else {
            if (statusFilterList?.contains(IN_PROGRESS.value) == true) binding.selectorInProgress.makeSelected()
            if (statusFilterList?.contains(CANCELLED.value) == true) binding.selectorCancelled.makeSelected()
            if (statusFilterList?.contains(RETURNED.value) == true) binding.selectorReturned.makeSelected()
            if (statusFilterList?.contains(PENDING.value) == true) binding.selectorPending.makeSelected()
            if (statusFilterList?.contains(DELIVERED.value) == true) binding.selectorDelivered.makeSelected()
            if (statusFilterList?.contains(POSTPONED.value) == true) binding.selectorPostponed.makeSelected()
            if (statusFilterList?.contains(BEING_PROCESSED.value) == true) binding.selectorBeingProcessed.makeSelected()
            if (statusFilterList?.contains(IN_CAR.value) == true) binding.selectorInCar.makeSelected()
            if (statusFilterList?.contains(UNRESOLVED_FAILURE.value) == true) binding.selectorFailed.makeSelected()
            if (statusFilterList?.contains(RETURNED_AND_RECEIVED.value) == true) binding.selectorReturnedAndReceived.makeSelected()
            if (statusFilterList?.contains(DRAFT.value) == true) binding.selectorDraft.makeSelected()
            if (statusFilterList?.contains(SWAPPED.value) == true) binding.selectorSwapped.makeSelected()
            if (statusFilterList?.contains(BROUGHT.value) == true) binding.selectorBrought.makeSelected()
            if (statusFilterList?.contains(OUT_FOR_DELIVERY.value) == true) binding.selectorOutForDelivery.makeSelected()
            if (statusFilterList?.contains(COMPLETED.value) == true) binding.selectorCompleted.makeSelected()
            if (statusFilterList?.contains(DAMAGED.value) == true) binding.selectorDamaged.makeSelected()
            if (statusFilterList?.contains(LOST.value) == true) binding.selectorLost.makeSelected()
        }
    }

    /**
     * Rewrites the shared list in place, clearing it before adding, so the caller's own reference
     * sees the new contents. Statuses are added in the fixed order of the checks below, not in the
     * order they were tapped. For example, if Lost is tapped and then Pending, the list becomes
     * PENDING followed by LOST.
     */
    private fun updateFilterData() {
        // If the user deselects every status, the result falls back to the single "all" value, so
        // the list is never left empty after Done. For example, reopening with an empty list and
        // pressing Done at once yields just ALL.
        if (binding.selectorAll.isStatusSelected || nothingSelected()) {
            statusFilterList?.clear()
            statusFilterList?.add(ALL.value)
        } else {
            statusFilterList?.clear()
            if (binding.selectorInProgress.isStatusSelected) statusFilterList?.add(IN_PROGRESS.value)
            if (binding.selectorCancelled.isStatusSelected) statusFilterList?.add(CANCELLED.value)
            if (binding.selectorReturned.isStatusSelected) statusFilterList?.add(RETURNED.value)
            if (binding.selectorPending.isStatusSelected) statusFilterList?.add(PENDING.value)
            if (binding.selectorPostponed.isStatusSelected) statusFilterList?.add(
                POSTPONED.value
            )
            if (binding.selectorBeingProcessed.isStatusSelected) statusFilterList?.add(
                BEING_PROCESSED.value
            )
            if (binding.selectorDelivered.isStatusSelected) statusFilterList?.add(DELIVERED.value)
            if (binding.selectorInCar.isStatusSelected) statusFilterList?.add(IN_CAR.value)
            if (binding.selectorFailed.isStatusSelected) statusFilterList?.add(UNRESOLVED_FAILURE.value)
            if (binding.selectorReturnedAndReceived.isStatusSelected) statusFilterList?.add(RETURNED_AND_RECEIVED.value)
            if (binding.selectorDraft.isStatusSelected) statusFilterList?.add(DRAFT.value)
            if (binding.selectorSwapped.isStatusSelected) statusFilterList?.add(SWAPPED.value)
            if (binding.selectorBrought.isStatusSelected) statusFilterList?.add(BROUGHT.value)
            if (binding.selectorOutForDelivery.isStatusSelected) statusFilterList?.add(OUT_FOR_DELIVERY.value)
            if (binding.selectorCompleted.isStatusSelected) statusFilterList?.add(COMPLETED.value)
            if (binding.selectorDamaged.isStatusSelected) statusFilterList?.add(DAMAGED.value)
            if (binding.selectorLost.isStatusSelected) statusFilterList?.add(LOST.value)
        }
        // The listener is called only after the list has been fully rewritten. It is called even
        // when the list is null, in which case nothing was stored.
        statusFilterChangeListener?.updateSelectedStatuses()
        // Dismissing here makes Done the only path that both commits the selection and closes the
        // sheet.
        this.dismiss()
    }

    /**
     * Every selector and both buttons share this fragment as their click listener, and onClick
     * tells them apart by view id.
     */
    private fun initListeners() {
        binding.selectorAll.setOnClickListener(this)
        binding.selectorBeingProcessed.setOnClickListener(this)
        binding.selectorCancelled.setOnClickListener(this)
        binding.selectorDelivered.setOnClickListener(this)
        binding.selectorInProgress.setOnClickListener(this)
        binding.selectorPending.setOnClickListener(this)
        binding.selectorPostponed.setOnClickListener(this)
        binding.selectorReturned.setOnClickListener(this)
        binding.selectorInCar.setOnClickListener(this)
        binding.selectorFailed.setOnClickListener(this)
        binding.selectorReturnedAndReceived.setOnClickListener(this)
        binding.selectorDraft.setOnClickListener(this)
        binding.selectorSwapped.setOnClickListener(this)
        binding.selectorBrought.setOnClickListener(this)
        binding.selectorOutForDelivery.setOnClickListener(this)
        binding.selectorCompleted.setOnClickListener(this)
        binding.selectorDamaged.setOnClickListener(this)
        binding.selectorLost.setOnClickListener(this)
        binding.buttonReset.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
    }

    /**
     * Checks the seventeen individual status selectors and leaves out the "all" selector. It
     * returns true only when none of them reports isStatusSelected.
     */
    private fun nothingSelected() =
        !binding.selectorBeingProcessed.isStatusSelected && !binding.selectorCancelled.isStatusSelected && !binding.selectorDelivered.isStatusSelected
                && !binding.selectorInProgress.isStatusSelected && !binding.selectorPending.isStatusSelected && !binding.selectorPostponed.isStatusSelected
                && !binding.selectorReturned.isStatusSelected && !binding.selectorInCar.isStatusSelected && !binding.selectorFailed.isStatusSelected
                && !binding.selectorReturnedAndReceived.isStatusSelected && !binding.selectorDraft.isStatusSelected && !binding.selectorSwapped.isStatusSelected
                && !binding.selectorBrought.isStatusSelected && !binding.selectorOutForDelivery.isStatusSelected && !binding.selectorCompleted.isStatusSelected
                && !binding.selectorDamaged.isStatusSelected && !binding.selectorLost.isStatusSelected

    /**
     * Clears the binding after the view is destroyed, because the fragment object can outlive its
     * view hierarchy. Any later binding access would then fail fast rather than touch stale views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Clicks only change what the selectors show. The shared list is changed only by Done, through
     * updateFilterData, and by Reset.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Selecting "all" marks it and unselects every individual status, which keeps "all"
            // exclusive of the others.
            R.id.selector_all -> {
                binding.selectorAll.makeSelected()
                binding.selectorBeingProcessed.makeUnselected()
                binding.selectorCancelled.makeUnselected()
                binding.selectorDelivered.makeUnselected()
                binding.selectorPostponed.makeUnselected()
                binding.selectorReturned.makeUnselected()
                binding.selectorPending.makeUnselected()
                binding.selectorInProgress.makeUnselected()
                binding.selectorInCar.makeUnselected()
                binding.selectorFailed.makeUnselected()
                binding.selectorReturnedAndReceived.makeUnselected()
                binding.selectorDraft.makeUnselected()
                binding.selectorSwapped.makeUnselected()
                binding.selectorBrought.makeUnselected()
                binding.selectorOutForDelivery.makeUnselected()
                binding.selectorCompleted.makeUnselected()
                binding.selectorDamaged.makeUnselected()
                binding.selectorLost.makeUnselected()
            }
            // Each individual status follows the same two steps: unselect "all" first, then hand
            // the tapped selector to its own handleSelection. Whatever the tapped selector then
            // reports through isStatusSelected is what Done reads.
            R.id.selector_being_processed -> {
                binding.selectorAll.makeUnselected()
                binding.selectorBeingProcessed.handleSelection()
            }
            R.id.selector_cancelled -> {
                binding.selectorAll.makeUnselected()
                binding.selectorCancelled.handleSelection()
            }
            R.id.selector_delivered -> {
                binding.selectorAll.makeUnselected()
                binding.selectorDelivered.handleSelection()
            }
            R.id.selector_in_progress -> {
                binding.selectorAll.makeUnselected()
                binding.selectorInProgress.handleSelection()
            }
            R.id.selector_pending -> {
                binding.selectorAll.makeUnselected()
                binding.selectorPending.handleSelection()
            }
            R.id.selector_postponed -> {
                binding.selectorAll.makeUnselected()
                binding.selectorPostponed.handleSelection()
            }
            R.id.selector_returned -> {
                binding.selectorAll.makeUnselected()
                binding.selectorReturned.handleSelection()
            }
            R.id.selector_in_car -> {
                binding.selectorAll.makeUnselected()
                binding.selectorInCar.handleSelection()
            }
            R.id.selector_failed -> {
                binding.selectorAll.makeUnselected()
                binding.selectorFailed.handleSelection()
            }
            R.id.selector_returned_and_received -> {
                binding.selectorAll.makeUnselected()
                binding.selectorReturnedAndReceived.handleSelection()
            }
            R.id.selector_swapped -> {
                binding.selectorAll.makeUnselected()
                binding.selectorSwapped.handleSelection()
            }
            R.id.selector_brought -> {
                binding.selectorAll.makeUnselected()
                binding.selectorBrought.handleSelection()
            }
            R.id.selector_completed -> {
                binding.selectorAll.makeUnselected()
                binding.selectorCompleted.handleSelection()
            }
            R.id.selector_damaged -> {
                binding.selectorAll.makeUnselected()
                binding.selectorDamaged.handleSelection()
            }
            R.id.selector_lost -> {
                binding.selectorAll.makeUnselected()
                binding.selectorLost.handleSelection()
            }
            R.id.selector_draft -> {
                binding.selectorAll.makeUnselected()
                binding.selectorDraft.handleSelection()
            }
            R.id.selector_out_for_delivery -> {
                binding.selectorAll.makeUnselected()
                binding.selectorOutForDelivery.handleSelection()
            }
            // Done is the step that turns the current selector state into list contents.
            R.id.button_done -> {
                updateFilterData()
            }
            // Reset changes the shared list at once, before Done and without calling the listener,
            // so the list already holds only ALL even if the sheet is closed some other way. It
            // then sets the selectors to the same state as tapping "all".
            R.id.button_reset -> {
                statusFilterList?.clear()
                statusFilterList?.add(ALL.value)
                binding.selectorAll.makeSelected()
                binding.selectorBeingProcessed.makeUnselected()
                binding.selectorCancelled.makeUnselected()
                binding.selectorDelivered.makeUnselected()
                binding.selectorPostponed.makeUnselected()
                binding.selectorReturned.makeUnselected()
                binding.selectorPending.makeUnselected()
                binding.selectorInProgress.makeUnselected()
                binding.selectorInCar.makeUnselected()
                binding.selectorFailed.makeUnselected()
                binding.selectorReturnedAndReceived.makeUnselected()
                binding.selectorDraft.makeUnselected()
                binding.selectorSwapped.makeUnselected()
                binding.selectorBrought.makeUnselected()
                binding.selectorCompleted.makeUnselected()
                binding.selectorDamaged.makeUnselected()
                binding.selectorLost.makeUnselected()
                binding.selectorOutForDelivery.makeUnselected()
            }
        }
    }

}
