/*
 * Feeds a RecyclerView with COD customer rows, each drawn by a CodCustomerViewHolder that reads
 * this adapter's reportType, mContext and delegate when it binds and when its buttons are tapped.
 * Callers add pages through update and reset through clearList. mContext is set only inside
 * onCreateViewHolder, so it exists by the time any holder uses it.
 */
package com.jaltato.customer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.CodCustomer
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.databinding.ItemCodCustomerBinding
import com.jaltato.customer.ui.admin.reports.AdminReportsDelegate
import com.jaltato.customer.utils.AdminReportType
import com.jaltato.customer.utils.Helper

class CodCustomerAdapter(var list: ArrayList<CodCustomer>, var reportType: AdminReportType, val delegate: AdminReportsDelegate ) :
    RecyclerView.Adapter<CodCustomerViewHolder>() {

    lateinit var mContext: Context
    lateinit var reportTypesList: ArrayList<Lookup>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodCustomerViewHolder {
        // Every holder shares this context for its popup menus, so it is refreshed on each holder
        // creation.
        mContext = parent.context

        reportTypesList = Helper.getReportTypes(parent.context)

        val binding = ItemCodCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CodCustomerViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: CodCustomerViewHolder, position: Int) {
        holder.bind(list[position])
    }
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends rather than replaces, so a fresh load must call clearList first; every row is then
     * redrawn.
     */
    fun update(shipmentsList: ArrayList<CodCustomer>) {
        list.addAll(shipmentsList)
        notifyDataSetChanged()
    }

    fun clearList() {
        // Size is captured before clearing because list.size is 0 afterwards; with 5 rows this
        // reports notifyItemRangeRemoved(0, 5).
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Only stores the type; rows read it when they are next bound, and visible rows keep their
     * current buttons until then.
     */
    fun updateReportType(reportType: AdminReportType){
        this.reportType = reportType
    }
}
