/*
 * Backs the customer shipments RecyclerView. Each row is a ShipmentViewHolder, which reads the
 * listeners, the shared selection-count LiveData, the stored customer and company info and
 * isYaqout from this adapter. Selection is kept on each Package (isSelected). update shows the
 * given list (the screen passes every package loaded so far), clearList empties it.
 */
package com.jaltato.customer.ui.customer.shipments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.ItemShipmentBinding
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.TextCopyListener

class ShipmentsListAdapter(
    var list: ArrayList<Package>,
    var shipmentContextMenuListener: ShipmentContextMenuListener,
    var textCopyListener: TextCopyListener,
    var selectedItemsCountLiveData: MutableLiveData<Int>,
    private val yaqout: Boolean
) : RecyclerView.Adapter<ShipmentViewHolder>() {

    lateinit var mContext: Context

    /**
     * Both are read once, when the adapter is built, so later stored changes are not seen by this
     * instance.
     */
    val customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    val companyInfo: CompanyInfo? = SharedPreferenceWrapper.getCompanyInfo()

    /**
     * These companies get their own menu titles (parcel instead of shipment).
     */
    fun isYaqout(): Boolean = yaqout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentViewHolder {
        // Holders use this context for colours, strings and popup menus; it is set before any bind.
        mContext = parent.context
        val binding = ItemShipmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShipmentViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder: ShipmentViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Shows the given packages in place of the current rows. Passing the adapter's own list only
     * redraws it.
     */
    fun update(shipmentsList: ArrayList<Package>) {
        if (shipmentsList !== list) {
            list.clear()
            list.addAll(shipmentsList)
        }
        notifyDataSetChanged()
    }

    fun updateItemAtPosition(position: Int, pkg: Package) {
        list[position] = pkg
        notifyItemChanged(position)
    }

    fun clearList() {
        // The size is captured before clear, so the removal range covers every row that was there.
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * The ids of the selected packages, in list order. A selected package with a null id throws.
     */
    fun getAllSelectedItems(): ArrayList<Long> {
        val selectedItemsIds = arrayListOf<Long>()
        for (item in list) {
            if (item.isSelected)
                selectedItemsIds.add(item.id!!)
        }
        return selectedItemsIds
    }

    /**
     * Unmarks every package. The caller resets the selection count.
     */
    fun clearSelection() {
        for (item in list)
            item.isSelected = false
        notifyDataSetChanged()
    }

    fun selectAllShipments() {
        for (item in list)
            item.isSelected = true
        // Every package is now selected, so the count equals the list size.
        selectedItemsCountLiveData.value = list.size
        notifyDataSetChanged()
    }
}
