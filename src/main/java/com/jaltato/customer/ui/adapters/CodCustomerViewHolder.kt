/*
 * Fills one COD customer row with the name, the city, the formatted money totals and the package
 * count. It then shows or hides the print button and the options menu according to the adapter's
 * current report type. Taps go to the adapter's delegate: print, export and deliver pass the
 * record id, while sort passes customerID. handleMenuItemsVisibility trims the popup by the same
 * report type, so each stage offers only its next step.
 */
package com.jaltato.customer.ui.adapters

import android.view.View
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.CodCustomer
import com.jaltato.customer.databinding.ItemCodCustomerBinding
import com.jaltato.customer.utils.AdminReportType
import com.jaltato.customer.utils.Helper

class CodCustomerViewHolder(private val binding: ItemCodCustomerBinding, private val mAdapter: CodCustomerAdapter):
    RecyclerView.ViewHolder(binding.root) {
    fun bind(codCustomer: CodCustomer) {
        binding.itemDetailCustomerName.textItem.text = codCustomer.customerName

        binding.itemDetailLocation.textItem.text = codCustomer.city

        // A null total makes let return null, so the field is cleared rather than showing a
        // formatted zero.
        binding.textTotalCodWithoutCost.text = codCustomer.totalCodWithoutCost?.let { Helper.format(it) }

        binding.textCost.text = codCustomer.totalCost?.let { Helper.format(it) }

        binding.textTotalReceivedCod.text = codCustomer.totalReceivedCod?.let { Helper.format(it) }

        binding.textTotalPackagesNumber.text = codCustomer.receivedCodPackagesNumber.toString()

        // Each listed type sets both views because recycled rows would otherwise keep the previous
        // row's state; any other type leaves both views as the last binding set them.
        when (mAdapter.reportType){
            AdminReportType.RECEIVED -> {
                binding.buttonPrintPdf.visibility = View.GONE
                binding.textViewOptions.visibility = View.VISIBLE
            }
            AdminReportType.SORTED_BY_ACCOUNTANT -> {
                binding.buttonPrintPdf.visibility = View.GONE
                binding.textViewOptions.visibility = View.VISIBLE
            }
            AdminReportType.EXPORTED_BY_ACCOUNTANT -> {
                binding.buttonPrintPdf.visibility = View.VISIBLE
                binding.textViewOptions.visibility = View.VISIBLE
            }
            AdminReportType.DELIVERED -> {
                binding.buttonPrintPdf.visibility = View.GONE
                binding.textViewOptions.visibility = View.GONE
            }
            else -> {}
        }

        // Listeners are replaced on every bind so they capture this row's codCustomer; a null id
        // is sent as -1.
        binding.buttonPrintPdf.setOnClickListener {
            mAdapter.delegate.printMassCodReport(codCustomer.id?: -1)
        }

        binding.textViewOptions.setOnClickListener{
            // The popup is anchored to the options view and uses the adapter's context set in
            // onCreateViewHolder.
            val popup = PopupMenu(this.mAdapter.mContext, this.binding.textViewOptions)

            // The menu is inflated fresh on every tap, so items hidden earlier do not carry over
            // between openings.
            popup.inflate(R.menu.cod_customer_item_options)
            handleMenuItemsVisibility(popup)

            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.export -> this.mAdapter.delegate.exportMassReport(codCustomer.id?: -1)
                    // Sort is keyed by customerID, unlike export and deliver, which use the record
                    // id.
                    R.id.sort -> this.mAdapter.delegate.sortMassReport(codCustomer.customerID?: -1)
                    R.id.deliver -> this.mAdapter.delegate.showDeliverMassReportDialog(codCustomer.id?: -1)
                }
                // Returning true marks every click as handled, including ids that match no branch.
                true
            }
            popup.show()
        }
    }

    /**
     * Leaves one action per stage: RECEIVED keeps only sort, SORTED_BY_ACCOUNTANT only export,
     * EXPORTED_BY_ACCOUNTANT only deliver, and DELIVERED none, which matches bind hiding the
     * options view for that type.
     */
    private fun handleMenuItemsVisibility(popup: PopupMenu) {
        when (mAdapter.reportType){
            AdminReportType.RECEIVED -> {
                popup.menu.findItem(R.id.export).isVisible = false
                popup.menu.findItem(R.id.deliver).isVisible = false
            }
            AdminReportType.SORTED_BY_ACCOUNTANT -> {
                popup.menu.findItem(R.id.sort).isVisible = false
                popup.menu.findItem(R.id.deliver).isVisible = false

            }
            AdminReportType.EXPORTED_BY_ACCOUNTANT -> {
                popup.menu.findItem(R.id.export).isVisible = false
                popup.menu.findItem(R.id.sort).isVisible = false
            }
            AdminReportType.DELIVERED -> {
                popup.menu.findItem(R.id.export).isVisible = false
                popup.menu.findItem(R.id.sort).isVisible = false
                popup.menu.findItem(R.id.deliver).isVisible = false
            }
            else -> {}
        }
    }
}
