/*
 * Backs the admin shipments RecyclerView with a mutable package list, and each item carries its
 * own selection flag. update appends pages and clearList empties the list. Each view holder
 * receives this adapter, so it can reach the delegate, the copy listener and the shared
 * selection-count LiveData.
 */
package com.jaltato.customer.ui.admin.shipments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.ItemAdminShipmentBinding
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.TextCopyListener

class AdminShipmentsListAdapter (var list:ArrayList<Package>, var adminShipmentsDelegate: AdminShipmentsDelegate, var textCopyListener: TextCopyListener, var selectedItemsCountLiveData: MutableLiveData<Int>) :
    RecyclerView.Adapter<AdminShipmentViewHolder>() {


    lateinit var mContext: Context

    /**
     * Both values are read once, when the adapter is built, so later stored changes are not seen
     * by this instance.
     */
    val loggedInUser: User? = SharedPreferenceWrapper.getLoginResponse().user

    var adminInfo:GetAdminInfoResponse?  = SharedPreferenceWrapper.getAdminInfo()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdminShipmentViewHolder {
        // This is set when the first view holder is created; because it is lateinit, reading
        // mContext before then throws.
        mContext = parent.context
        val binding = ItemAdminShipmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdminShipmentViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder: AdminShipmentViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int  = list.size

    fun update(shipmentsList: ArrayList<Package>) {
        // New items are added to the end rather than replacing the list: 20 loaded items plus a
        // page of 10 gives 30. Call clearList first to start over.
        list.addAll(shipmentsList)
        notifyDataSetChanged()
    }

    fun clearList() {
        // The size is captured before clear, so the removal range covers every item that was
        // there.
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun getSelectedItemsIds(): ArrayList<Long> {
        var selectedItemsId = arrayListOf<Long>()
        for(item in list) {
            if(item.isSelected)
                // This throws if a selected package has a null id.
                selectedItemsId.add(item.id!!)
        }

        return selectedItemsId
    }

    fun getAllSelectedItems(): ArrayList<Package> {
        var selectedItems = arrayListOf<Package>()
        for(item in list) {
            if(item.isSelected)
                selectedItems.add(item)
        }

        return selectedItems
    }

    fun clearSelection() {
        for(item in list)
            item.isSelected = false

        notifyDataSetChanged()
    }

    fun selectAllShipments() {
        for(item in list)
            item.isSelected = true
        // Every item is now selected, so the count equals the list size: 25 loaded packages gives
        // 25.
        selectedItemsCountLiveData.value = list.size
        notifyDataSetChanged()
    }
}
