/*
 * Shows an admin dialog that changes the status of one or more packages at once and sends the
 * change to the admin API. Picking a status resets the form and shows only the controls that
 * status needs, such as hub, shelf, driver, date, notes, reason list or switches. Pressing done
 * checks those same controls for that status, builds a request body from them and posts it on a
 * background coroutine. Driver searches and hub shelves are fetched on IO coroutines and applied
 * on the main thread. The chosen status, driver, hub, shelf and reason live in fields shared by
 * the listeners, the checks and the body building, and showDialog must run first because every
 * other method reads binding and alertDialog.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.ChangePackageStatusRequestBody
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.Shelf
import com.jaltato.customer.data.model.User
import com.jaltato.customer.data.model.ValidationResult
import com.jaltato.customer.databinding.DialogAdminChangePackageStatusBinding
import com.jaltato.customer.ui.adapters.FailureReasonsAdapter
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsDelegate
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.RadioGroupListAdapterListener
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Serves as the click listener for its own views, as the item listener for every
 * DropdownListAdapter it creates (each list is told apart by its DropdownTag) and as the listener
 * for the failure-reason list. The hubs passed in are turned into lookups once, at construction.
 * The packages supply the ids sent with the change, and delegate is asked to reload its packages
 * after a successful change.
 */
class AdminChangePackageStatusDialog(
    var context: Context,
    hubs: MutableList<Hub?>,
    private val packages: List<Package?>,
    var delegate: AdminShipmentsDelegate
) :
    View.OnClickListener,
    OnDropDownItemClickListener, RadioGroupListAdapterListener {
    /**
     * Null until a status is picked. Both validateInput and getChangeStatusRequestBody branch on
     * its key, and onClick refuses to submit while it is null, which the !! reads in the request
     * body rely on.
     */
    private var selectedStatus: Lookup? = null
    /**
     * One driver slot serves both the plain driver field and the driver field under the hub/driver
     * radio buttons. It is set only by picking from a drivers dropdown, and it is cleared when
     * driver text is typed, when the radio choice changes or when the form resets.
     */
    private var selectedDriver: User? = null
    /**
     * Shared by the plain hub dropdown and the radio-group hub dropdown, like selectedDriver. Its
     * key is parsed with toLong when sent, so hub lookup keys must be numeric.
     */
    private var selectedHub: Lookup? = null
    /**
     * Set only from the shelves dropdown and cleared whenever a new hub is picked in the plain hub
     * dropdown.
     */
    private var selectedShelf: Shelf? = null
    /**
     * Only the RETURNED_BY_RECIPIENT body sends this lookup's key. It is cleared when the notes
     * field is emptied while focused, or when the form resets.
     */
    private var selectedFailureReason: Lookup? = null

    /**
     * Keeps the last picked date between openings of the date picker and also serves as the
     * picker's minimum date. It starts at the moment this dialog object is built.
     */
    private val myCalendar = Calendar.getInstance()
    /**
     * Feeds both hub dropdowns; each hub overlay expands its list with this list's size.
     */
    private val hubsLookupList = Helper.getHubsLookup(hubs)
    /**
     * Its keys are the strings matched by handleStatusSelection, validateInput and
     * getChangeStatusRequestBody.
     */
    private val statusesLookupList = Helper.getAdminStatusesLookupList()

    /**
     * Replaced by getHubShelves with the shelves of the last loaded hub. The shelf overlay checks
     * whether it is empty to choose between opening the dropdown and showing the no-shelves error.
     */
    var shelvesList: List<Shelf> = ArrayList()

    /**
     * Read once, when the dialog object is created. Its flag decides whether the
     * delivered-to-sender switch appears for RETURNED_BY_RECIPIENT.
     */
    private val adminInfo = SharedPreferenceWrapper.getAdminInfo()

    /**
     * Both are lateinit and are assigned in showDialog, so calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAdminChangePackageStatusBinding
    lateinit var alertDialog: AlertDialog

    /**
     * Mirrors the compensated switch and is sent for LOST and DAMAGED. clearForm doesn't reset
     * that switch, so the value carries over when the status changes.
     */
    private var isCompensated: Boolean? = false

    /**
     * Builds the dialog, then wires the listeners, hides the status-specific controls and sets up
     * the lists before showing it. alertDialog is created before initListeners because the
     * listener callbacks call clearFocus, which reads the dialog's window. Touches outside don't
     * close the dialog, so only cancel or a successful change dismisses it.
     */
    fun showDialog() {
        val builder = AlertDialog.Builder(context, 0)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_admin_change_package_status,
            null,
            false
        )
        builder.setView(binding.root)
        alertDialog = builder.create()

        initListeners()
        initData()
        initRecyclers()

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Sends every click target to onClick, keeps isCompensated in step with its switch, and
     * subscribes to the text fields whose typing starts searches or clears selections. The switch
     * listeners only change visibility; the switch values themselves are read when the body is
     * built.
     */
    private fun initListeners() {
        binding.containerView.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)

        binding.hubDropdownOverlay.setOnClickListener(this)
        binding.statusDropdownOverlay.setOnClickListener(this)
        binding.shelfDropdownOverlay.setOnClickListener(this)
        binding.dateOverlay.setOnClickListener(this)

        binding.linearLayoutDriver.setOnClickListener(this)
        binding.linearLayoutHub.setOnClickListener(this)
        binding.radioHubDropdownOverlay.setOnClickListener(this)

        binding.switchIsCompensated.setOnCheckedChangeListener { _, isChecked ->
            isCompensated = isChecked
        }

        // Waits until 500 ms pass with no change. If the field still has focus and isn't empty, it
        // drops any chosen driver and searches with the typed text. Picking a driver writes its
        // name after clearFocus, so the later emission sees no focus and only collapses the list.
        // Retyping clears selectedDriver, so validation fails until a driver is picked again.
        // RxJava's debounce delivers on a computation thread, which is why the collapse goes
        // through runOnUiThread.
        binding.etDriver.getEditText().textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        {
                            if (binding.etDriver.getEditText()
                                            .hasFocus() && it.isNotEmpty()
                            ) {
                                // The highlighted row is cleared together with selectedDriver, so
                                // the list doesn't mark a driver that is no longer chosen.
                                binding.dropdownDrivers.rvDropdownList.setSelectedItem(null)
                                selectedDriver = null
                                searchDrivers(it.toString(), DropdownTag.DRIVERS)
                            } else
                                (context as Activity).runOnUiThread {
                                    binding.dropdownDrivers.rvDropdownList.collapse()
                                }
                        },
                        {
                            Helper.logException(
                                    it,
                                    Throwable().stackTraceToString()
                            )
                        }
                )
        // Same flow as the plain driver field, but for the driver field under the hub/driver radio
        // buttons. Its results go to the radio drivers dropdown through the DRIVERS_RADIO_DROPDOWN
        // tag.
        binding.etDriverRadioGroup.getEditText().textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        {
                            if (binding.etDriverRadioGroup.getEditText()
                                            .hasFocus() && it.isNotEmpty()
                            ) {
                                binding.dropdownDriversRadio.rvDropdownList.setSelectedItem(null)
                                selectedDriver = null
                                searchDrivers(it.toString(), DropdownTag.DRIVERS_RADIO_DROPDOWN)
                            } else
                                (context as Activity).runOnUiThread {
                                    binding.dropdownDriversRadio.rvDropdownList.collapse()
                                }
                        },
                        {
                            Helper.logException(
                                    it,
                                    Throwable().stackTraceToString()
                            )
                        }
                )

        // Not debounced, so every change to the notes text is checked. When the focused field
        // becomes empty, the highlighted reason and selectedFailureReason are cleared, so deleting
        // the text a reason filled in also unpicks that reason. Non-empty text, such as what
        // onItemSelected writes, leaves the selection alone.
        binding.etFailureReasonNotes.getEditText().textChanges()
                .subscribe(
                        {
                            if (binding.etFailureReasonNotes.getEditText()
                                            .hasFocus() && it.count() == 0
                            ) {
                                (context as? Activity)?.runOnUiThread {
                                    (binding.rvRejectionReasons.getAdapter() as FailureReasonsAdapter)
                                            .clearSelection()
                                    selectedFailureReason = null
                                    clearFocus()
                                }
                            }
                        },
                        {
                            Helper.logException(it, Throwable().stackTraceToString())
                        }
                )

        // The attempts field shows only while the shipment-failed switch is on. The attempts count
        // is likewise checked and sent only then.
        binding.switchIsShipmentFailed.setOnCheckedChangeListener { _, value ->
            if (value) {
                binding.etNumberOfAttempts.setVisibility(View.VISIBLE)
            } else {
                binding.etNumberOfAttempts.setVisibility(View.GONE)
            }
        }

        // Turning delivered-to-sender on replaces the hub/driver choice and the receiver-pays
        // switch with the date picker. validateInput and the RETURNED_BY_RECIPIENT body follow the
        // same switch: when it is on only the date counts, and when it is off the radio choice and
        // the receiver-pays flag count.
        binding.switchDeliveredToSender.setOnCheckedChangeListener { _, value ->
            if (value) {
                binding.containerDatePicker.setVisibility(View.VISIBLE)
                binding.containerSwitchReceiverPaysCost.setVisibility(View.GONE)
                binding.containerHubDriverRadioButtons.setVisibility(View.GONE)
            } else {
                binding.containerDatePicker.setVisibility(View.GONE)
                binding.containerSwitchReceiverPaysCost.setVisibility(View.VISIBLE)
                binding.containerHubDriverRadioButtons.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Hides the form buttons of the dropdown-backed fields and turns off suggestions on them. It
     * then starts with all status-specific controls hidden, so only the status field can be used
     * until a status is picked.
     */
    private fun initData() {
        binding.etStatus.getFormButton().setVisibility(View.INVISIBLE)
        binding.etStatus.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        binding.etHub.getFormButton().setVisibility(View.INVISIBLE)
        binding.etHub.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        binding.etShelf.getFormButton().setVisibility(View.INVISIBLE)
        binding.etShelf.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        binding.etHubRadioGroup.getFormButton().setVisibility(View.INVISIBLE)
        binding.etHubRadioGroup.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

        // The request body calls toInt on this text. A value that fails to parse throws inside the
        // try in callChangeStatus and is reported there.
        binding.etNumberOfAttempts.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER)

        hideAllControls()
    }

    /**
     * Gives every dropdown a vertical list and an adapter tagged so onItemClick can tell which
     * list was tapped. The statuses and both hub lists are filled now, while the plain drivers
     * list starts empty and is filled by searches. shelvesList is still empty at this point, so
     * the shelves list also starts empty.
     */
    private fun initRecyclers() {
        // Captured here because inside the with blocks this refers to the RecyclerView.
        val listener = this

        // initialize the recycler view.
        with(binding.dropdownStatuses.rvDropdownList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = DropdownListAdapter(statusesLookupList, listener, DropdownTag.STATUSES)
        }
        with(binding.dropdownDrivers.rvDropdownList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = DropdownListAdapter(ArrayList(), listener, DropdownTag.DRIVERS)
        }
        with(binding.dropdownHubs.rvDropdownList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = DropdownListAdapter(hubsLookupList, listener, DropdownTag.HUBS)
        }
        with(binding.dropdownShelves.rvDropdownList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = DropdownListAdapter(shelvesList, listener, DropdownTag.SHELVES)
        }
        with(binding.dropdownDriversRadio.rvDropdownList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = DropdownListAdapter(shelvesList, listener, DropdownTag.DRIVERS_RADIO_DROPDOWN)
        }
        with(binding.dropdownHubsRadio.rvDropdownList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = DropdownListAdapter(hubsLookupList, listener, DropdownTag.HUBS_RADIO_DROPDOWN)
        }

        with(binding.rvRejectionReasons) {
            layoutManager = LinearLayoutManager(this.context)
            // Starts with the return reasons; picks from this list arrive in onItemSelected.
            adapter = FailureReasonsAdapter(
                Helper.getReturnPackageFailureReasonsLookupList(),
                this@AdminChangePackageStatusDialog
            )
        }
    }

    /**
     * Chooses the hub as holder of the package and wipes both the driver and hub picks and texts,
     * so a value chosen under the other option can't be sent. clearForm also calls it, which is
     * why every status starts with hub checked.
     */
    private fun makeHubRadioButtonChecked() {
        binding.radioButtonHub.setChecked(true)
        binding.radioButtonDriver.setChecked(false)
        binding.containerEtHubRadioGroup.setVisibility(View.VISIBLE)
        binding.etDriverRadioGroup.setVisibility(View.GONE)
        selectedDriver = null
        selectedHub = null
        binding.etHubRadioGroup.setText("")
        binding.etDriverRadioGroup.setText("")
        binding.dropdownHubsRadio.rvDropdownList.collapse()
        binding.dropdownDriversRadio.rvDropdownList.collapse()
        clearFocus()
    }

    /**
     * Mirror of makeHubRadioButtonChecked for the driver option; both reset the same shared
     * selections.
     */
    private fun makeDriverRadioButtonChecked() {
        binding.radioButtonHub.setChecked(false)
        binding.radioButtonDriver.setChecked(true)
        binding.containerEtHubRadioGroup.setVisibility(View.GONE)
        binding.etDriverRadioGroup.setVisibility(View.VISIBLE)
        selectedDriver = null
        selectedHub = null
        binding.etHubRadioGroup.setText("")
        binding.etDriverRadioGroup.setText("")
        binding.dropdownHubsRadio.rvDropdownList.collapse()
        binding.dropdownDriversRadio.rvDropdownList.collapse()
        clearFocus()
    }

    /**
     * POSTPONED_DELIVERY loads the postpone reasons into the shared reason list, and
     * RETURNED_BY_RECIPIENT loads the return reasons.
     */
    private fun fillPostponeReasons() {
        (binding.rvRejectionReasons.getAdapter() as FailureReasonsAdapter)
            .updateList(Helper.getPostponeFailureReasonsLookupList())
    }

    private fun fillReturnReasons() {
        (binding.rvRejectionReasons.getAdapter() as FailureReasonsAdapter)
            .updateList(Helper.getReturnPackageFailureReasonsLookupList())
    }

    /**
     * Runs after clearForm when a status is picked. Each branch first calls hideAllControls, so
     * nothing from the previous status stays visible, then shows only the controls that
     * validateInput and getChangeStatusRequestBody read for that key. CANCELLED,
     * PENDING_CUSTOMER_CARE_APPROVAL and APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER keep
     * every extra control hidden. A key with no branch changes no visibility.
     */
    private fun handleStatusSelection(status: Lookup) {
        when (status.key) {
            "DELIVERED_TO_RECIPIENT" -> {
                hideAllControls()
                binding.containerDatePicker.setVisibility(View.VISIBLE)
                binding.containerHubDriverRadioButtons.setVisibility(View.VISIBLE)
                binding.etDate.getTextView().setText(context.getString(R.string.hint_delivery_date))
            }
            "SCANNED_BY_HANDLER_AND_UNLOADED" -> {
                hideAllControls()
                showHubDropdown()
            }
            "SCANNED_BY_DRIVER_AND_IN_CAR" -> {
                hideAllControls()
                showDriversDropdown()
                // Only this status offers the shipment-failed switch, and through it the attempts
                // count.
                binding.containerSwitchIsShipmentFailed.setVisibility(View.VISIBLE)
            }
            "PARTIALLY_DELIVERED" -> {
                hideAllControls()
                binding.containerHubDriverRadioButtons.setVisibility(View.VISIBLE)
                binding.containerDatePicker.setVisibility(View.VISIBLE)
                binding.etDate.getTextView().setText(context.getString(R.string.hint_delivery_date))
                // Shows notes without the reason list; validation for this status still requires
                // both notes and a date.
                showNotes(false)
            }
            "OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT" -> {
                hideAllControls()
                showHubDropdown()
            }
            "CANCELLED" -> {
                hideAllControls()
            }
            "PENDING_CUSTOMER_CARE_APPROVAL" -> {
                hideAllControls()
            }
            "ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP" -> {
                hideAllControls()
                showDriversDropdown()
            }
            "ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL" -> {
                hideAllControls()
                showDriversDropdown()
            }
            "REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT" -> {
                hideAllControls()
                showDriversDropdown()
            }
            "APPROVED_BY_CUSTOMER_CARE_AND_WAITING_FOR_DISPATCHER" -> {
                hideAllControls()
            }
            "MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY" -> {
                // A shelf is chosen within a hub, so both dropdowns appear. The shelf list fills
                // only after a hub is picked and its shelves arrive.
                hideAllControls()
                showHubDropdown()
                showShelfDropdown()
            }
            "LOST" -> {
                hideAllControls()
                // The hub/driver choice says who held the lost package, and the compensated switch
                // sits next to it.
                binding.containerHubDriverRadioButtons.setVisibility(View.VISIBLE)
                binding.containerIsCompensated.setVisibility(View.VISIBLE)
            }
            "POSTPONED_DELIVERY" -> {
                hideAllControls()
                binding.containerDatePicker.setVisibility(View.VISIBLE)
                binding.containerHubDriverRadioButtons.setVisibility(View.VISIBLE)
                // The date field is relabelled as a postpone date, and the reason list is refilled
                // with postpone reasons before the notes and reasons are shown.
                binding.etDate.getTextView().setText(context.getString(R.string.hint_postpone_date))
                binding.textReasonsTitle.setText(context.getString(R.string.title_postpone_reason))
                fillPostponeReasons()
                showNotes()
            }
            "RETURNED_BY_RECIPIENT" -> {
                hideAllControls()
                binding.containerHubDriverRadioButtons.setVisibility(View.VISIBLE)
                binding.etDate.getTextView().setText(context.getString(R.string.hint_delivery_date))
                showNotes()
                // The switch appears only when admin info exists and its flag is exactly false; a
                // null flag keeps it hidden, the same as true.
                if (adminInfo != null && adminInfo!!.isHideDeliveredToSenderInChangeStatus == false) {
                    binding.containerSwitchDeliveredToSender.setVisibility(View.VISIBLE)
                }
                // Shown here, but turning delivered-to-sender on hides it again through that
                // switch's listener.
                binding.containerSwitchReceiverPaysCost.setVisibility(View.VISIBLE)
                binding.textReasonsTitle.setText(context.getString(R.string.title_return_reason))
                fillReturnReasons()
            }
            "DAMAGED" -> {
                hideAllControls()
                binding.containerHubDriverRadioButtons.setVisibility(View.VISIBLE)
                binding.containerIsCompensated.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Sets every status-specific container to GONE, including the three dropdown groups. The
     * status field itself is left alone.
     */
    private fun hideAllControls() {
        binding.containerIsCompensated.setVisibility(View.GONE)
        binding.containerHubDriverRadioButtons.setVisibility(View.GONE)
        binding.containerReasonsList.setVisibility(View.GONE)
        binding.containerSwitchIsShipmentFailed.setVisibility(View.GONE)
        binding.containerSwitchReceiverPaysCost.setVisibility(View.GONE)
        binding.containerSwitchDeliveredToSender.setVisibility(View.GONE)
        hideDriversDropdown()
        hideHubDropdown()
        hideShelfDropdown()
        binding.containerDatePicker.setVisibility(View.GONE)
    }

    private fun hideDriversDropdown() {
        binding.etDriver.setVisibility(View.GONE)
        binding.dropdownDrivers.getRoot().setVisibility(View.GONE)
    }

    private fun showDriversDropdown() {
        binding.etDriver.setVisibility(View.VISIBLE)
        binding.dropdownDrivers.getRoot().setVisibility(View.VISIBLE)
    }

    private fun hideHubDropdown() {
        binding.containerEtHubDropdown.setVisibility(View.GONE)
        binding.dropdownHubs.getRoot().setVisibility(View.GONE)
    }

    private fun showHubDropdown() {
        binding.containerEtHubDropdown.setVisibility(View.VISIBLE)
        binding.dropdownHubs.getRoot().setVisibility(View.VISIBLE)
    }

    private fun hideShelfDropdown() {
        binding.containerEtShelf.setVisibility(View.GONE)
        binding.dropdownShelves.getRoot().setVisibility(View.GONE)
    }

    private fun showShelfDropdown() {
        binding.containerEtShelf.setVisibility(View.VISIBLE)
        binding.dropdownShelves.getRoot().setVisibility(View.VISIBLE)
    }

    /**
     * When withReasons is false the notes area still shows, but its reason title and list are
     * hidden.
     */
    private fun showNotes(withReasons: Boolean = true) {
        if (withReasons) {
            binding.containerReasonsList.setVisibility(View.VISIBLE)
            binding.textReasonsTitle.setVisibility(View.VISIBLE)
            binding.containerRvReasonsList.setVisibility(View.VISIBLE)
        } else {
            binding.containerReasonsList.setVisibility(View.VISIBLE)
            binding.textReasonsTitle.setVisibility(View.GONE)
            binding.containerRvReasonsList.setVisibility(View.GONE)
        }
    }

    /**
     * Checks only the fields the current status shows and marks each one valid or invalid. The
     * checks don't stop at the first failure, so every bad field is marked and its label appended
     * to the message. A hub, driver or shelf counts only when the selected object is set and its
     * field isn't empty. A null status, or a status with no branch, returns the result as the
     * constructor made it.
     */
    private fun validateInput(): ValidationResult {
        val result = ValidationResult()
        when (selectedStatus?.key) {
            "SCANNED_BY_HANDLER_AND_UNLOADED" -> {
                if (selectedHub == null || binding.etHub.isEmpty()) {
                    result.isValid = false
                    binding.etHub.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_hub))
                } else
                    binding.etHub.makeValid()

            }
            "SCANNED_BY_DRIVER_AND_IN_CAR" -> {
                if (selectedDriver == null || binding.etDriver.isEmpty()) {
                    result.isValid = false
                    binding.etDriver.makeInvalid()
                    result.appendMessage(context.getString(R.string.text_driver))
                } else
                    binding.etDriver.makeValid()

                // Attempts are required only while the failed switch is on. Otherwise the field is
                // set valid so an earlier error mark doesn't stay.
                if (binding.switchIsShipmentFailed.isChecked) {
                    if (binding.etNumberOfAttempts.isEmpty()) {
                        result.isValid = false
                        binding.etNumberOfAttempts.makeInvalid()
                        result.appendMessage(context.getString(R.string.hint_number_of_attempts))
                    } else
                        binding.etNumberOfAttempts.makeValid()
                } else {
                    binding.etNumberOfAttempts.makeValid()
                }
            }
            "PARTIALLY_DELIVERED" -> {

                // The checked radio button decides which shared selection is required. Driver
                // checked needs selectedDriver and the radio driver text; otherwise selectedHub
                // and the radio hub text are needed.
                if (binding.radioButtonDriver.isChecked()) {
                    if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etDriverRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.text_driver))
                    } else
                        binding.etDriverRadioGroup.makeValid()
                } else {
                    if (selectedHub == null || binding.etHubRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etHubRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.hint_hub))
                    } else
                        binding.etHubRadioGroup.makeValid()
                }

                if (binding.etFailureReasonNotes.isEmpty()) {
                    result.isValid = false
                    binding.etFailureReasonNotes.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_notes))
                } else
                    binding.etFailureReasonNotes.makeValid()

                if (binding.etDate.isEmpty()) {
                    result.isValid = false
                    binding.etDate.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_delivery_date))
                } else
                    binding.etDate.makeValid()
            }
            "OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT" -> {
                // This status checks only the hub text, not selectedHub.
                if (binding.etHub.isEmpty()) {
                    result.isValid = false
                    binding.etHub.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_hub))
                } else
                    binding.etHub.makeValid()
            }
            "ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP" -> {
                if (selectedDriver == null || binding.etDriver.isEmpty()) {
                    result.isValid = false
                    binding.etDriver.makeInvalid()
                    result.appendMessage(context.getString(R.string.text_driver))
                } else
                    binding.etDriver.makeValid()
            }
            "ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL" -> {
                if (selectedDriver == null || binding.etDriver.isEmpty()) {
                    result.isValid = false
                    binding.etDriver.makeInvalid()
                    result.appendMessage(context.getString(R.string.text_driver))
                } else
                    binding.etDriver.makeValid()
            }
            "REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT" -> {
                if (selectedDriver == null || binding.etDriver.isEmpty()) {
                    result.isValid = false
                    binding.etDriver.makeInvalid()
                    result.appendMessage(context.getString(R.string.text_driver))
                } else
                    binding.etDriver.makeValid()
            }
            "MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY" -> {
                if (selectedHub == null || binding.etHub.isEmpty()) {
                    result.isValid = false
                    binding.etHub.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_hub))
                } else
                    binding.etHub.makeValid()

                if (selectedShelf == null || binding.etShelf.isEmpty()) {
                    result.isValid = false
                    binding.etShelf.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_shelf))
                } else
                    binding.etShelf.makeValid()
            }
            "POSTPONED_DELIVERY" -> {

                if (binding.etDate.isEmpty()) {
                    result.isValid = false
                    binding.etDate.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_postpone_date))
                } else
                    binding.etDate.makeValid()

                if (binding.radioButtonDriver.isChecked()) {
                    if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etDriverRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.text_driver))
                    } else
                        binding.etDriverRadioGroup.makeValid()
                } else {
                    if (selectedHub == null || binding.etHubRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etHubRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.hint_hub))
                    } else
                        binding.etHubRadioGroup.makeValid()
                }

                if (binding.etFailureReasonNotes.isEmpty()) {
                    result.isValid = false
                    binding.etFailureReasonNotes.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_notes))
                } else
                    binding.etFailureReasonNotes.makeValid()
            }
            "RETURNED_BY_RECIPIENT" -> {
                // With delivered-to-sender on, only the date is required, labelled with the
                // postpone-date hint, and the hub/driver choice is skipped because the body then
                // sends neither. Notes are required either way.
                if (binding.switchDeliveredToSender.isChecked) {
                    if (binding.etDate.isEmpty()) {
                        result.isValid = false
                        binding.etDate.makeInvalid()
                        result.appendMessage(context.getString(R.string.hint_postpone_date))
                    } else
                        binding.etDate.makeValid()
                } else {
                    if (binding.radioButtonDriver.isChecked()) {
                        if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty()) {
                            result.isValid = false
                            binding.etDriverRadioGroup.makeInvalid()
                            result.appendMessage(context.getString(R.string.text_driver))
                        } else
                            binding.etDriverRadioGroup.makeValid()
                    } else {
                        if (selectedHub == null || binding.etHubRadioGroup.isEmpty()) {
                            result.isValid = false
                            binding.etHubRadioGroup.makeInvalid()
                            result.appendMessage(context.getString(R.string.hint_hub))
                        } else
                            binding.etHubRadioGroup.makeValid()
                    }
                }


                if (binding.etFailureReasonNotes.isEmpty()) {
                    result.isValid = false
                    binding.etFailureReasonNotes.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_notes))
                } else
                    binding.etFailureReasonNotes.makeValid()
            }
            "LOST" -> {
                if (binding.radioButtonDriver.isChecked()) {
                    if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etDriverRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.text_driver))
                    } else
                        binding.etDriverRadioGroup.makeValid()
                } else {
                    if (selectedHub == null || binding.etHubRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etHubRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.hint_hub))
                    } else
                        binding.etHubRadioGroup.makeValid()
                }
            }
            "DELIVERED_TO_RECIPIENT" -> {

                if (binding.etDate.isEmpty()) {
                    result.isValid = false
                    binding.etDate.makeInvalid()
                    result.appendMessage(context.getString(R.string.hint_delivery_date))
                } else
                    binding.etDate.makeValid()

                if (binding.radioButtonDriver.isChecked()) {
                    if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etDriverRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.text_driver))
                    } else
                        binding.etDriverRadioGroup.makeValid()
                } else {
                    if (selectedHub == null || binding.etHubRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etHubRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.hint_hub))
                    } else
                        binding.etHubRadioGroup.makeValid()
                }
            }
            "DAMAGED" -> {
                if (binding.radioButtonDriver.isChecked()) {
                    if (selectedDriver == null || binding.etDriverRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etDriverRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.text_driver))
                    } else
                        binding.etDriverRadioGroup.makeValid()
                } else {
                    if (selectedHub == null || binding.etHubRadioGroup.isEmpty()) {
                        result.isValid = false
                        binding.etHubRadioGroup.makeInvalid()
                        result.appendMessage(context.getString(R.string.hint_hub))
                    } else
                        binding.etHubRadioGroup.makeValid()
                }
            }
        }
        return result
    }

    /**
     * Runs the search on an IO coroutine in GlobalScope. A successful, non-null body is handed on
     * the main thread to the dropdown chosen by tag. An unsuccessful response or a null body shows
     * nothing. With no connection, only an error message appears and no request is made.
     */
    private fun searchDrivers(searchPhrase: String, tag: DropdownTag) {
        if (Helper.isInternetAvailable(this.context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getAdminApiClient().getDrivers(searchPhrase)
                    if (response?.isSuccessful == true && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            // fill the dropdown that belongs to the field being searched
                            if (tag == DropdownTag.DRIVERS)
                                populateDriverDropdown(response.body()!!)
                            else
                                populateDriverRadioDropdown(response.body()!!)
                        }
                    }
                } catch (e: Exception) {
                    // The exception is logged here and also reported on the main thread.
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) { showDriverSearchError(e) }
                }
            }
        } else {
            Helper.showErrorMessage(
                this.context,
                Helper.getGlobalString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Loads the shelves of hubId the same way driver searches run, including the offline message
     * and the exception handling.
     */
    private fun getHubShelves(hubId: Long) {
        if (Helper.isInternetAvailable(this.context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getAdminApiClient().getHubShelves(hubId)
                    if (response?.isSuccessful == true && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            // shelvesList becomes the body's data, or an empty list when data is
                            // null, before the body is applied. This lets the shelf overlay's
                            // emptiness check see the new hub's shelves.
                            shelvesList = response.body()!!.data ?: ArrayList()
                            applyHubShelves(response.body()!!)
                        }
                    }
                } catch (e: Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) { showHubShelvesError(e) }
                }
            }
        } else {
            Helper.showErrorMessage(
                this.context,
                Helper.getGlobalString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Shows the wait dialog, then posts the change built from the current form on an IO coroutine.
     * Every path ends with the wait dialog hidden. On success it also dismisses this dialog and
     * asks delegate to reload packages. On an error response it shows the body's error text, and
     * on any thrown exception it logs and reports it.
     */
    private fun callChangeStatus() {
        showWaitDialog()

        if (Helper.isInternetAvailable(this.context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {

                    // The body is built here, inside the try. A failure while reading the form,
                    // such as an attempts count toInt can't parse, lands in the outer catch.
                    val changeStatusResponse = ApiAdapter
                        .getAdminApiClient()
                        .changePackageStatus(getChangeStatusRequestBody())

                    // On success the dialog closes, no message is shown and the list reloads.
                    if (changeStatusResponse.isSuccessful && changeStatusResponse.body() != null) {
                        // on success
                        withContext(Dispatchers.Main) {
                            hideWaitDialog()
                            alertDialog.dismiss()
                            delegate.updatePackages()
                        }

                    } else {
                        // on error response
                        try {
                            // A JSON error body has its "error" field shown; optString yields an
                            // empty string when the field is absent. If the body is missing or not
                            // JSON, the catch below reports the exception and the code after it
                            // hides the wait dialog.
                            val jObjError =
                                JSONObject(changeStatusResponse.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                hideWaitDialog()
                                Helper.showErrorMessage(context, jObjError.optString("error"))
                            }
                            // Returning here skips the hideWaitDialog below, which this path has
                            // already run.
                            return@launch
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                showChangeStatusError(e)
                            }
                        }

                        // Reached only after the inner catch, so the wait dialog is hidden after
                        // the error has been reported.
                        withContext(Dispatchers.Main) {
                            hideWaitDialog()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }

                    Helper.logException(e, Throwable().stackTraceToString())

                    withContext(Dispatchers.Main) {
                        showChangeStatusError(e)
                    }
                }
            }
        } else {
            // With no connection, the wait dialog shown above is hidden at once and nothing is
            // sent.
            hideWaitDialog()
            Helper.showErrorMessage(
                this.context,
                this.context.getString(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Builds the request for the current status with only that status's fields set; every branch
     * sends the package ids and the status key. Hub ids come from parsing selectedHub's key with
     * toLong. Statuses with no branch, such as CANCELLED, fall to else and send only the ids and
     * key. Callers must make sure selectedStatus is set, since every branch reads it with !!.
     */
    private fun getChangeStatusRequestBody(): ChangePackageStatusRequestBody {
        return when (selectedStatus?.key) {
            "SCANNED_BY_HANDLER_AND_UNLOADED" -> {
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    hubId = selectedHub?.key?.toLong()

                )
            }
            "SCANNED_BY_DRIVER_AND_IN_CAR" -> {
                // For example, with the switch on and the text 3, it sends isShipmentFailed true
                // and 3 attempts. With the switch off, it sends false and null, whatever the field
                // holds.
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    driverId = selectedDriver?.id,
                    isShipmentFailed = binding.switchIsShipmentFailed.isChecked,
                    numberOfDeliveryAttempts =
                    if (binding.switchIsShipmentFailed.isChecked) binding.etNumberOfAttempts.text.toInt() else null
                )
            }
            "PARTIALLY_DELIVERED" -> {
                // This status never shows the delivered-to-sender switch, and clearForm turns it
                // off. So the checked radio button alone chooses between hubId and driverId, and
                // the other one stays null.
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    hubId = if (!binding.switchDeliveredToSender.isChecked() && binding.radioButtonHub.isChecked()) selectedHub?.key?.toLong() else null,
                    driverId = if (!binding.switchDeliveredToSender.isChecked() && binding.radioButtonDriver.isChecked()) selectedDriver?.id else null,
                    reasonNotes = binding.etFailureReasonNotes.text,
                    RTSDate = binding.etDate.text
                )
            }
            "OPENED_ISSUE_AND_WAITING_FOR_MANAGEMENT" -> {
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    hubId = selectedHub?.key?.toLong()
                )
            }
            "ACCEPTED_BY_DRIVER_AND_PENDING_PICKUP" -> {
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    driverId = selectedDriver?.id
                )

            }
            "ASSIGNED_TO_DRIVER_AND_PENDING_APPROVAL" -> {
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    driverId = selectedDriver?.id
                )
            }
            "REJECTED_BY_DRIVER_AND_PENDING_MANGEMENT" -> {
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    driverId = selectedDriver?.id
                )
            }
            "MOVED_TO_SHELF_AND_OUT_OF_HANDLER_CUSTODY" -> {
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    hubId = selectedHub?.key?.toLong(),
                    shelfId = selectedShelf?.id
                )
            }
            "POSTPONED_DELIVERY" -> {
                // the postpone date goes in the eighth slot, the notes in the ninth
                ChangePackageStatusRequestBody(
                    getPackagesIdsList(),
                    selectedStatus!!.key,
                    null,
                    if (binding.radioButtonDriver.isChecked()) selectedDriver?.id else null,
                    if (binding.radioButtonHub.isChecked()) selectedHub?.key?.toLong() else null,
                    null,
                    null,
                    binding.etDate.text,
                    binding.etFailureReasonNotes.text
                )
            }
            "RETURNED_BY_RECIPIENT" -> {
                // With delivered-to-sender on, the hub, the driver and the receiver-pays flag are
                // null, and the date goes as RTSDate. With it off, the body sends the hub or
                // driver from the checked radio button, the receiver-pays value and a null
                // RTSDate. Notes and the reason key are sent either way; the key is null when no
                // reason is picked.
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    hubId = if (!binding.switchDeliveredToSender.isChecked() && binding.radioButtonHub.isChecked()) selectedHub?.key?.toLong() else null,
                    driverId = if (!binding.switchDeliveredToSender.isChecked() && binding.radioButtonDriver.isChecked()) selectedDriver?.id else null,
                    reasonNotes = binding.etFailureReasonNotes.text,
                    reasonKey = selectedFailureReason?.key,
                    isReceiverPaysCost = if (!binding.switchDeliveredToSender.isChecked()) binding.switchReceiverPaysCost.isChecked else null,
                    RTSDate = if(binding.switchDeliveredToSender.isChecked()) binding.etDate.text else null
                )
            }
            "LOST" -> {
                // Only the side matching the checked radio button is filled; the other id is null.
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    hubId = if (binding.radioButtonHub.isChecked()) selectedHub?.key?.toLong() else null,
                    driverId = if (binding.radioButtonDriver.isChecked()) selectedDriver?.id else null,
                    isCompensated = isCompensated
                )
            }
            "DELIVERED_TO_RECIPIENT" -> {
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    hubId = if (binding.radioButtonHub.isChecked()) selectedHub?.key?.toLong() else null,
                    driverId = if (binding.radioButtonDriver.isChecked()) selectedDriver?.id else null,
                    RTSDate = binding.etDate.text
                )
            }
            "DAMAGED" -> {
                // Like LOST, but isOpened is always sent as true.
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key,
                    hubId = if (binding.radioButtonHub.isChecked()) selectedHub?.key?.toLong() else null,
                    driverId = if (binding.radioButtonDriver.isChecked()) selectedDriver?.id else null,
                    isCompensated = isCompensated,
                    isOpened = true
                )
            }
            else -> {
                ChangePackageStatusRequestBody(
                    parcelIds = getPackagesIdsList(),
                    packagesStatusesEnum = selectedStatus!!.key
                )
            }
        }

    }

    /**
     * Hides the soft keyboard through the dialog window's token and drops focus from the typed
     * fields. This matters for behaviour too: the debounced driver listeners search and clear
     * picks only while their field has focus. Calling this before writing a picked name therefore
     * keeps that write from being treated as typing.
     */
    private fun clearFocus() {
        val imm =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(alertDialog.getWindow()?.getDecorView()?.getWindowToken(), 0)

        binding.etDriver.clearFocus()
        binding.etDriverRadioGroup.clearFocus()
        binding.etNumberOfAttempts.clearFocus()
        binding.etFailureReasonNotes.clearFocus()
    }

    /**
     * Wipes every selection, text and error mark and turns the switches off, so a new status
     * starts blank. It calls makeHubRadioButtonChecked, which clears the driver and hub picks
     * again and collapses the radio dropdowns. selectedStatus is left for the caller to set.
     */
    private fun clearForm() {
        selectedDriver = null
        binding.etDriver.setText("")
        binding.etDriver.makeValid()

        binding.etNumberOfAttempts.setText("")
        binding.etNumberOfAttempts.makeValid()

        selectedHub = null
        binding.etHub.setText("")
        binding.etHub.makeValid()

        selectedShelf = null
        binding.etShelf.setText("")
        binding.etShelf.makeValid()

        binding.etDate.setText("")
        binding.etDate.makeValid()

        makeHubRadioButtonChecked()

        binding.etFailureReasonNotes.setText("")
        binding.etFailureReasonNotes.makeValid()
        (binding.rvRejectionReasons.getAdapter() as FailureReasonsAdapter).clearSelection()
        selectedFailureReason = null

        binding.switchReceiverPaysCost.setChecked(false)
        // Turning this switch off fires its listener only if it was on, which shows the radio
        // buttons and receiver-pays switch again. handleStatusSelection runs after clearForm and
        // hides them wherever the status doesn't use them.
        binding.switchDeliveredToSender.setChecked(false)
        binding.switchIsShipmentFailed.setChecked(false)
    }

    /**
     * The lookup and shelf lists check item types with is. Both driver lists cast straight to
     * User, so those lists must hold only User items. Every handled tag ends with clearFocus,
     * while unknown tags return before it.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            // Every dropdown collapses first, so no list from the previous status stays open.
            DropdownTag.STATUSES -> {
                if (item is Lookup) {
                    binding.dropdownStatuses.rvDropdownList.collapse()
                    binding.dropdownDrivers.rvDropdownList.collapse()
                    binding.dropdownDriversRadio.rvDropdownList.collapse()
                    binding.dropdownHubs.rvDropdownList.collapse()
                    binding.dropdownHubsRadio.rvDropdownList.collapse()
                    binding.dropdownShelves.rvDropdownList.collapse()

                    binding.dropdownStatuses.rvDropdownList.setSelectedItem(item)
                    binding.etStatus.clearEditTextFocus()
                    binding.etStatus.setText(item.toString())
                    selectedStatus = item
                    // Order matters here: handleStatusSelection runs after clearForm, so the
                    // visibility it sets isn't undone by the reset's switch listeners.
                    clearForm()
                    handleStatusSelection(item)
                }

            }
            DropdownTag.DRIVERS -> {
                // Focus is dropped before the name is written, so the debounced listener on this
                // field sees no focus and neither clears the pick nor starts a new search.
                clearFocus()
                binding.dropdownDrivers.rvDropdownList.collapse()
                binding.dropdownDrivers.rvDropdownList.setSelectedItem(item)
                binding.etDriver.setText(item.toString())
                selectedDriver = item as User
            }
            // Picking a hub makes any chosen shelf invalid, so the shelf text, selection and list
            // are cleared before that hub's shelves are requested. The key is parsed with toLong,
            // so a non-numeric key throws here.
            DropdownTag.HUBS -> {
                if (item is Lookup) {
                    binding.dropdownHubs.rvDropdownList.collapse()
                    binding.dropdownHubs.rvDropdownList.setSelectedItem(item)
                    binding.etHub.clearEditTextFocus()
                    binding.etHub.setText(item.toString())
                    selectedHub = item

                    // clear shelf selected value
                    binding.etShelf.setText("")
                    selectedShelf = null
                    (binding.dropdownShelves.rvDropdownList.getAdapter() as DropdownListAdapter)
                        .update(ArrayList<DropdownItem>())

                    // get the selected hub's shelves from the api
                    getHubShelves(item.key.toLong())
                }

            }
            DropdownTag.SHELVES -> {
                if (item is Shelf) {
                    binding.dropdownShelves.rvDropdownList.collapse()
                    binding.dropdownShelves.rvDropdownList.setSelectedItem(item)
                    binding.etShelf.clearEditTextFocus()
                    binding.etShelf.setText(item.toString())
                    selectedShelf = item
                }
            }
            DropdownTag.DRIVERS_RADIO_DROPDOWN -> {
                clearFocus()
                binding.dropdownDriversRadio.rvDropdownList.collapse()
                binding.dropdownDriversRadio.rvDropdownList.setSelectedItem(item)
                binding.etDriverRadioGroup.setText(item.toString())
                selectedDriver = item as User
            }
            // Unlike the plain hub dropdown, a pick here only records the hub and loads no
            // shelves.
            DropdownTag.HUBS_RADIO_DROPDOWN -> {
                if (item is Lookup) {
                    binding.dropdownHubsRadio.rvDropdownList.collapse()
                    binding.dropdownHubsRadio.rvDropdownList.setSelectedItem(item)
                    binding.etHubRadioGroup.clearEditTextFocus()
                    binding.etHubRadioGroup.setText(item.toString())
                    selectedHub = item
                }

            }
            else -> return
        }
        clearFocus()
    }

    /**
     * Collects each package id in order. A null package, or one whose id is null, is sent as -1.
     * For example, packages with ids 5, a null entry and 9 give [5, -1, 9], and an empty packages
     * list gives an empty list.
     */
    private fun getPackagesIdsList(): ArrayList<Long> {
        val idsList = ArrayList<Long>()
        packages.forEach {
            idsList.add(it?.id ?: -1)
        }
        return idsList
    }

    /**
     * Routes clicks by view id. Each dropdown overlay expands its list with the item count of the
     * list behind it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.hub_dropdown_overlay -> {
                binding.dropdownHubs.rvDropdownList.expand(hubsLookupList.size)
            }
            R.id.status_dropdown_overlay -> {
                binding.dropdownStatuses.rvDropdownList.expand(statusesLookupList.size)
            }
            R.id.shelf_dropdown_overlay -> {
                // Shelves exist only after a hub has been picked and its shelves loaded. Until
                // then, or when the hub has none, the error is shown instead of an empty list.
                if (shelvesList.isNotEmpty())
                    binding.dropdownShelves.rvDropdownList.expand(shelvesList.size)
                else
                    Helper.showErrorMessage(context, context.getString(R.string.error_no_shelves))
            }
            // Each opening starts at the date held in myCalendar and blocks earlier days through
            // minDate. The picked day is written back into myCalendar, so the next opening starts
            // at the last picked date and is bounded by it. The first opening is bounded by the
            // moment the dialog object was created.
            R.id.date_overlay -> {
                val dateListener =
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        myCalendar[Calendar.YEAR] = year
                        // The picker's months are zero-based like Calendar.MONTH, so monthOfYear
                        // goes in unchanged; March, for example, arrives as 2.
                        myCalendar[Calendar.MONTH] = monthOfYear
                        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                        // The calendar becomes a LocalDate in the device's zone and is formatted
                        // with DateFormats.DEFAULT_FORMAT. That text is what validateInput checks
                        // and what the body sends as the date.
                        binding.etDate.setText(
                            myCalendar.time.toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate()
                            .format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                        )
                    }
                val datePickerDialog = DatePickerDialog(
                    context, dateListener, myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
                )
                datePickerDialog.datePicker.minDate = myCalendar.timeInMillis
                datePickerDialog.show()
            }
            // Tapping the dialog's background hides the keyboard and drops field focus.
            R.id.container_view -> {
                clearFocus()
            }
            // Closes without sending anything.
            R.id.button_cancel -> {
                alertDialog.dismiss()
            }
            // validateInput runs before the null check, but with no status it matches no branch
            // and changes nothing. Only a passing check reaches callChangeStatus, so the fields
            // validateInput covers for that status have been checked before the body is built.
            R.id.button_done -> {
                clearFocus()
                val validationResult = validateInput()

                if (selectedStatus == null)
                    Helper.showErrorMessage(context, context.getString(R.string.error_select_status))
                else if (validationResult.isValid)
                    callChangeStatus()
                else
                    Helper.showErrorMessage(context, validationResult.getMessages())


            }
            R.id.radio_hub_dropdown_overlay -> {
                binding.dropdownHubsRadio.rvDropdownList.expand(hubsLookupList.size)
            }
            // Tapping either radio row switches the holder choice and wipes both holder
            // selections.
            R.id.linear_layout_hub -> {
                makeHubRadioButtonChecked()
            }
            R.id.linear_layout_driver -> {
                makeDriverRadioButtonChecked()
            }

        }
    }

    /**
     * Called by the failure-reason adapter when a reason is picked. The reason's value text fills
     * the notes field, and the lookup is kept so its key can be sent. The new text is non-empty,
     * so the notes listener leaves the pick in place.
     */
    override fun onItemSelected(lookup: Lookup) {
        binding.etFailureReasonNotes.setText(lookup.value)
        selectedFailureReason = lookup
    }

    /**
     * Called at the start of callChangeStatus; every path there later calls hideWaitDialog.
     */
    private fun showWaitDialog() {
        // Outside a JaltaToActivity no wait dialog is shown or hidden.
        if (context is JaltaToActivity) {
            (context as JaltaToActivity).showWaitDialog()
        }
    }

    /**
     * Visible within the module, unlike showWaitDialog.
     */
    internal fun hideWaitDialog() {
        if (context is JaltaToActivity) {
            (context as JaltaToActivity).hideWaitDialog()
        }
    }
}
