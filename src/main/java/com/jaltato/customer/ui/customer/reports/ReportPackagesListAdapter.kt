/*
 * The packages of a COD report: one card per package with its status, COD and cost, barcode,
 * invoice, receiver, address and date. The barcode and the receiver's phone can be copied through
 * the text copy listener. update appends a page, clearList empties the list, so a reload clears
 * first.
 */
package com.jaltato.customer.ui.customer.reports

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.ReportPackage
import com.jaltato.customer.databinding.ItemReportPackageBinding
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.TextCopyListener

class ReportPackagesListAdapter(
    var list: ArrayList<ReportPackage>,
    val textCopyListener: TextCopyListener
) : RecyclerView.Adapter<ReportPackagesListAdapter.ReportPackageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportPackageViewHolder {
        val binding = ItemReportPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportPackageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportPackageViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Adds to the existing rows rather than replacing them.
     */
    fun update(packagesList: ArrayList<ReportPackage>) {
        list.addAll(packagesList)
        notifyDataSetChanged()
    }

    fun clearList() {
        // Captured before clear, because afterwards the size is 0.
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    inner class ReportPackageViewHolder(private val binding: ItemReportPackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reportPackage: ReportPackage) {
            binding.textPackageStatus.text = reportPackage.status
            binding.textCodAmount.text = Helper.format(reportPackage.cod ?: 0.0) + " " + Helper.appCurrency
            binding.textCostAmount.text = Helper.format(reportPackage.cost ?: 0.0) + " " + Helper.appCurrency

            binding.itemDetailBarcode.textItem.text = reportPackage.barcode
            binding.itemDetailBarcode.buttonCopy.setOnClickListener {
                textCopyListener.copyText(reportPackage.barcode ?: "")
            }
            // The invoice row is shown only for a non-empty invoice number.
            if (reportPackage.invoiceNumber.isNullOrEmpty()) {
                binding.itemDetailInvoice.root.visibility = View.GONE
            } else {
                binding.itemDetailInvoice.root.visibility = View.VISIBLE
                binding.itemDetailInvoice.textItem.text = reportPackage.invoiceNumber
            }
            binding.itemDetailReceiverName.textItem.text = reportPackage.receiverName
            binding.itemDetailReceiverPhone.textItem.text = reportPackage.receiverPhone
            // Kept left to right so a phone number's digits and "+" keep their order.
            binding.itemDetailReceiverPhone.textItem.textDirection = View.TEXT_DIRECTION_LTR
            binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener {
                textCopyListener.copyText(reportPackage.receiverPhone ?: "")
            }
            binding.itemDetailLocation.textItem.text = reportPackage.destinationAddress?.toStringAddress() ?: ""
            binding.itemDetailCreatedDate.textItem.text =
                Helper.formatServerDate(reportPackage.createdDate, DateFormats.DEFAULT_FORMAT)
        }
    }
}
