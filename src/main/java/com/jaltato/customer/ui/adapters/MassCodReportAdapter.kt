/*
 * The COD payment reports of a customer: one card per report with its number, status (in the app's
 * language), received COD, package count, delivery cost and net amount. The print button asks for
 * the report's PDF; a report waiting for the customer's confirmation also shows the confirm button.
 * update appends a page and clearList empties the list, so reloads clear first.
 */
package com.jaltato.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.MassCodReport
import com.jaltato.customer.databinding.ItemMassCodReportBinding
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.MassCodPackageStatus
import com.jaltato.customer.utils.interfaces.MassCodReportCardListener
import com.yariksoffice.lingver.Lingver

class MassCodReportAdapter(
    private val dataSet: ArrayList<MassCodReport>,
    private val cardListener: MassCodReportCardListener
) : RecyclerView.Adapter<MassCodReportAdapter.MassCodReportViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MassCodReportViewHolder {
        val binding = ItemMassCodReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MassCodReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MassCodReportViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun getItemCount(): Int = dataSet.size

    fun update(list: List<MassCodReport>) {
        dataSet.addAll(list)
        notifyDataSetChanged()
    }

    fun clearList() {
        val size = dataSet.size
        dataSet.clear()
        notifyItemRangeRemoved(0, size)
    }

    inner class MassCodReportViewHolder(private val binding: ItemMassCodReportBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(report: MassCodReport) {
            binding.textBarcode.text = report.barcode

            // A status the app does not know is shown as the server sent it.
            val status = MassCodPackageStatus.values().firstOrNull { it.name == report.status }
            binding.textStatus.text = when {
                status == null -> report.status
                Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value -> status.arabic
                else -> status.english
            }

            // A report carries no date of its own.
            binding.textCreatedDate.visibility = View.GONE

            binding.textTotalReceivedCod.text = "${Helper.format(report.totalReceivedCod ?: 0.0)} ${Helper.getAppCurrency()}"
            binding.textPackagesNumber.text = (report.receivedCodPackagesNumber ?: 0).toString()
            binding.textCostSum.text = "${Helper.format(report.costSum ?: 0.0)} ${Helper.getAppCurrency()}"
            binding.textNetSum.text = "${Helper.format(report.netSum ?: 0.0)} ${Helper.getAppCurrency()}"

            binding.buttonPrintPdf.setOnClickListener {
                cardListener.onPrintMassCodReportPdf(report.id)
            }

            if (status == MassCodPackageStatus.PENDING_CUSTOMER_RECEIVING_CONFIRMATION) {
                binding.buttonConfirm.visibility = View.VISIBLE
                binding.buttonConfirm.setOnClickListener {
                    cardListener.onConfirmMassCodReport(report.id)
                }
            } else {
                binding.buttonConfirm.visibility = View.GONE
            }
        }
    }
}
