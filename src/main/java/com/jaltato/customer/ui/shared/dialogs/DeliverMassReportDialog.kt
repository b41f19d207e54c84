/*
 * Builds one dialog for one report. showDialog inflates the layout, wires the payment method
 * dropdown to paymentTypesList with this object as its click listener, and wires the date overlay
 * to a DatePickerDialog backed by myCalendar. onItemClick stores the chosen method, and at Done
 * validateInput checks the method and the date before the request body is built. showDialog must
 * run before onItemClick or Done, since both use the lateinit binding.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.DeliverMassCodReportRequestBody
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.databinding.DialogDeliverMassReportBinding
import com.jaltato.customer.ui.admin.reports.AdminReportsDelegate
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * Records how the COD of report reportId was paid to the customer: the payment method, an optional
 * document number (cheque or transfer) and the delivery date. Done hands them to
 * listener.deliverMassReport; with the print switch on, the report is printed once the list
 * reloads.
 */
class DeliverMassReportDialog(
    var context: Context,
    private val reportId: Long,
    private var listener: AdminReportsDelegate
) : OnDropDownItemClickListener {

    /**
     * Both are set only in showDialog. A dropdown click before then would throw.
     */
    lateinit var binding: DialogDeliverMassReportBinding
    lateinit var alertDialog: AlertDialog

    /**
     * Read from Helper once, when the dialog object is built.
     */
    private val paymentTypesList = Helper.paymentMethodsLookupList
    /**
     * Stays null until a row is picked. validateInput refuses Done while it is null, so the body
     * is built only after a choice.
     */
    private var selectedPaymentType: Lookup? = null
    /**
     * Starts at the current time, so the picker first opens on today.
     */
    private val myCalendar = Calendar.getInstance()

    fun showDialog() {
        // A theme id of 0 makes the builder use the context's default alert dialog theme.
        val dialogBuilder = AlertDialog.Builder(context, 0)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_deliver_mass_report, null, false
        )

        dialogBuilder.setView(binding.root)
        alertDialog = dialogBuilder.create()

        val dropdownList = binding.dropdownPaymentTypes.rvDropdownList
        dropdownList.layoutManager = LinearLayoutManager(dropdownList.context)
        dropdownList.adapter = DropdownListAdapter(paymentTypesList, this, DropdownTag.PAYMENT_METHODS)

        // Tapping the overlay toggles the list, and expand is given the number of payment types.
        binding.paymentTypeDropdownOverlay.setOnClickListener {
            if (dropdownList.isExpanded) dropdownList.collapse() else dropdownList.expand(paymentTypesList.size)
        }

        // The date can only be chosen through the overlay's picker, which reopens on the last
        // chosen day.
        binding.etDeliveryDate.editText.isEnabled = false
        binding.deliveryDateOverlay.setOnClickListener {
            // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged.
            // Picking 5 March gives month 2.
            val listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)

                // The calendar is in the default time zone, so converting through that zone keeps
                // the picked day. toLocalDate drops the time of day. This text is exactly what
                // Done sends as the delivery date.
                binding.etDeliveryDate.setText(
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

        binding.buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        binding.buttonDone.setOnClickListener {
            if (validateInput()) {
                // An empty document number is sent as null.
                val documentNumber = binding.etDocumentNumber.text.ifEmpty { null }
                // Sends the method key, the document number, the date as displayed and whether to
                // print.
                listener.deliverMassReport(
                    reportId,
                    DeliverMassCodReportRequestBody(
                        selectedPaymentType?.key,
                        documentNumber,
                        binding.etDeliveryDate.text,
                        binding.switchPrintReport.isChecked
                    )
                )
                alertDialog.dismiss()
            } else {
                // The missing fields are already marked by validateInput. The dialog stays open
                // for a correction.
                Helper.showErrorMessage(
                    context,
                    Helper.getGlobalString(R.string.error_message_fill_all_fields)
                )
            }
        }

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * The payment method and the date are required; both are checked so every missing field is
     * marked at once.
     */
    private fun validateInput(): Boolean {
        var isValid = true

        if (selectedPaymentType == null) {
            binding.etPaymentType.makeInvalid()
            isValid = false
        } else {
            binding.etPaymentType.makeValid()
        }

        // The field can only be filled by the picker, so empty means no date was picked.
        if (binding.etDeliveryDate.isEmpty()) {
            binding.etDeliveryDate.makeInvalid()
            isValid = false
        } else {
            binding.etDeliveryDate.makeValid()
        }

        return isValid
    }

    /**
     * The cast relies on every row of paymentTypesList being a Lookup. The shown text and the
     * stored choice come from the same item.
     */
    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        binding.dropdownPaymentTypes.rvDropdownList.collapse()
        binding.dropdownPaymentTypes.rvDropdownList.setSelectedItem(item)
        binding.etPaymentType.setText(item.toString())
        selectedPaymentType = item as Lookup
    }
}
