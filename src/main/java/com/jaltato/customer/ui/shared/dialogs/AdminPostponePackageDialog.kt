/*
 * Shows an admin dialog for postponing a package, collecting a driver, a postpone date and notes,
 * then handing them to the shipments delegate. showDialog must run first, because it inflates the
 * binding and creates the alert dialog that every other method reads. Typing in the driver field
 * triggers a debounced search on an IO coroutine, and the results fill a dropdown list. Picking an
 * item from that list sets selectedDriver. On Done, validateInput checks all three fields, and
 * only then is a request body built and passed to the delegate.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.PostponePackageRequestBody
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.DialogAdminPostponePackageBinding
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsDelegate
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own dropdown click listener, so the adapter created in showDialog calls back into
 * onItemClick with the chosen driver.
 */
class AdminPostponePackageDialog(
    var context: Context,
    private val pkg: Package?,
    private var delegate: AdminShipmentsDelegate
):
    View.OnClickListener, OnDropDownItemClickListener {

    /**
     * Assigned only in showDialog. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAdminPostponePackageBinding
    lateinit var alertDialog: AlertDialog

    /**
     * Set only by onItemClick. validateInput treats null as a missing driver.
     */
    private var selectedDriver: User? = null
    /**
     * Starts at the current date and is reused across picker openings, so the picker reopens on
     * the last date chosen.
     */
    private val myCalendar = Calendar.getInstance()

    @SuppressLint("ClickableViewAccessibility")
    fun showDialog() {
        val dialogBuilder = AlertDialog.Builder(context, 0)

        // set views
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_admin_postpone_package, null, false
        )

        dialogBuilder.setView(binding.root)
        alertDialog = dialogBuilder.create()

        // One specific company id gets an alternate title string; every other id gets the default
        // title.
        if (Helper.getCompanyId() == 279L) {
            binding.title.text = context.getString(R.string.title_postpone_dialog_yaqout)
        } else {
            binding.title.text = context.getString(R.string.title_postpone_dialog)
        }

        binding.buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // An invalid form leaves the dialog open with the bad fields marked. A valid one passes
        // pkg, which may be null, and the body to the delegate before dismissing.
        binding.buttonDone.setOnClickListener {
            if (validateInput()) {
                val deliverMassReportRequestBody = constructDeliverMassReportRequestBody()
                delegate.postponePackage(pkg, deliverMassReportRequestBody)
                alertDialog.dismiss()
            } else {
                Helper.showErrorMessage(
                    context,
                    Helper.getGlobalString(R.string.error_message_fill_all_fields)
                )
            }
        }

        binding.containerView.setOnClickListener {
            clearFocus()
        }

        val dropdownList = binding.dropdownDrivers.rvDropdownList

        dropdownList.layoutManager = LinearLayoutManager(dropdownList.context)

        val adapter = DropdownListAdapter(ArrayList(), this, DropdownTag.DRIVERS)
        dropdownList.adapter = adapter

        // textChanges emits the current text on subscribe. Because that text is empty, the first
        // emission takes the collapse branch. RxJava's debounce delivers on a background
        // scheduler, so the collapse is posted to the UI thread, which relies on context being an
        // Activity.
        binding.etDriver.editText.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({ text ->
                if (binding.etDriver.editText.hasFocus() && text.isNotEmpty()) {
                    binding.dropdownDrivers.rvDropdownList.setSelectedItem(null)

                    searchDrivers(text.toString(), DropdownTag.DRIVERS)
                } else {
                    (context as Activity).runOnUiThread {
                        binding.dropdownDrivers.rvDropdownList.collapse()
                    }
                }
            }, {
                Log.e("MainActivity", it.toString())
            })

        // Disabling the field means the date can only be entered through the overlay's date picker
        // below.
        binding.etPostponeDate.editText.isEnabled = false

        binding.deliveryDateOverlay.setOnClickListener {
            val listener =
                DatePickerDialog.OnDateSetListener { view, year, month, day ->
                    myCalendar.set(Calendar.YEAR, year)
                    // Both Calendar and DatePickerDialog use zero-based months, so the value
                    // passes straight through; for example, March arrives and is stored as 2.
                    myCalendar.set(Calendar.MONTH, month)
                    myCalendar.set(Calendar.DAY_OF_MONTH, day)

                    // This formatted text is later sent unchanged as the request's date field.
                    binding.etPostponeDate.setText(
                        myCalendar.time.toInstant()
                            .atZone(ZoneId.systemDefault()).toLocalDate()
                            .format(DateTimeFormatter.ofPattern(DateFormats.DEFAULT_FORMAT.value))
                    )
                }

            DatePickerDialog(
                context, listener, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Outside taps are ignored so a partly filled form is not lost; only Cancel or a
        // successful Done closes the dialog.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Only the container view id triggers clearFocus. Any other id, or a null view, does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.container_view -> {
                clearFocus()
            }
        }
    }

    private fun clearFocus() {
        val imm: InputMethodManager =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

        // The token is null if the dialog window is not attached, and it is passed to the input
        // manager as is.
        val m: IBinder? = alertDialog.window?.decorView?.windowToken
        imm.hideSoftInputFromWindow(
            m,
            0
        )

        binding.etDriver.clearFocus()
        binding.etNotes.clearFocus()
    }

    private fun validateInput(): Boolean {
        // Every field is checked without returning early, so all invalid fields are marked in one
        // pass.
        var isValid = true

        if (selectedDriver == null) {
            binding.etDriver.makeInvalid()
            isValid = false
        } else {
            binding.etDriver.makeValid()
        }

        if (binding.etPostponeDate.isEmpty()) {
            binding.etPostponeDate.makeInvalid()
            isValid = false
        } else {
            binding.etPostponeDate.makeValid()
        }

        if (binding.etNotes.isEmpty()) {
            binding.etNotes.makeInvalid()
            isValid = false
        } else {
            binding.etNotes.makeValid()
        }

        return isValid
    }

    private fun constructDeliverMassReportRequestBody() : PostponePackageRequestBody {

        // After validation the notes are non-empty, so the null branch is reached only if this is
        // called without validating first.
        val notes : String? = if (binding.etNotes.text.isNotEmpty()) binding.etNotes.text  else null
        // -1 marks a missing driver or driver id
        val driverId: Long = selectedDriver?.id ?: -1L
        // Arguments go in the order driver id, notes, postpone date text.
        return PostponePackageRequestBody(driverId,notes,binding.etPostponeDate.text)

    }



    private fun searchDrivers(searchPhrase: String, tag: DropdownTag) {
        // When offline, no request starts and only an error message is shown. Otherwise the
        // network call runs on IO and both the result and any exception are handled back on Main.
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val data = searchDriversRequest(searchPhrase)
                    withContext(Dispatchers.Main) {
                        updateDrivers(data)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        showSearchError(e)
                    }
                }
            }
        } else Helper.showErrorMessage(context, Helper.getGlobalString(R.string.error_check_internet_connection))
    }

    /**
     * A failed response yields an empty list rather than an error.
     */
    private suspend fun searchDriversRequest(searchPhrase: String): List<User> =
        ApiAdapter.getAdminApiClient().getDrivers(searchPhrase).body() ?: listOf()

    private fun updateDrivers(data: List<User>) {
        // Replaces the adapter's items with the search results, then expands the list to data.size
        // rows; an empty result expands to zero rows.
        val dropdownAdapter = binding.dropdownDrivers.rvDropdownList.adapter as DropdownListAdapter
        dropdownAdapter.update(data as MutableList<DropdownItem>)

        binding.dropdownDrivers.rvDropdownList.expand(data.size)
    }

    private fun showSearchError (e: java.lang.Exception) {
        // A null or empty exception message falls back to showing the full stack trace text.
        if (e.message?.isNotEmpty() == true) {
            Helper.showErrorMessage(context, e.message)
        } else {
            Helper.showErrorMessage(context, e.stackTraceToString())
        }
    }


    /**
     * Collapses the list, marks the item as selected, copies its text into the driver field, and
     * stores it as the chosen driver.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        binding.dropdownDrivers.rvDropdownList.collapse()

        binding.dropdownDrivers.rvDropdownList.setSelectedItem(item)

        binding.etDriver.setText(item.toString())

        // The list is filled only from searchDrivers results, which are User objects.
        selectedDriver = item as User

        clearFocus()
    }

}
