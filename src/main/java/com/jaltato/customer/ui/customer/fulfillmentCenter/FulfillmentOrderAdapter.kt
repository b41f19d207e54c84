/*
 * The fulfilment orders list: one card per order with its status, number, receiver, date, item
 * count and amounts. The options button offers tracking, and, while the order is still only created
 * (not yet worked on in the warehouse), editing and deleting; each is handed to the card listener.
 * update appends a page, clearList empties the list, so a reload clears first.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.databinding.ItemFulfillmentOrderBinding
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.FulfillmentOrderStatus
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.TextCopyListener
import com.jaltato.customer.utils.interfaces.FulfillmentOrderCardListener
import com.yariksoffice.lingver.Lingver

class FulfillmentOrderAdapter(
    var list: ArrayList<FulfillmentOrder>,
    val cardListener: FulfillmentOrderCardListener,
    val textCopyListener: TextCopyListener
) : RecyclerView.Adapter<FulfillmentOrderAdapter.FulfillmentOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FulfillmentOrderViewHolder {
        val binding = ItemFulfillmentOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FulfillmentOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FulfillmentOrderViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Adds to the existing rows rather than replacing them.
     */
    fun update(ordersList: ArrayList<FulfillmentOrder>) {
        list.addAll(ordersList)
        notifyDataSetChanged()
    }

    fun clearList() {
        // Captured before clear, because afterwards the size is 0.
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    inner class FulfillmentOrderViewHolder(private val binding: ItemFulfillmentOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(order: FulfillmentOrder) {
            binding.textPackageStatus.text = getStatusText(order.status)

            binding.itemDetailOrderId.textItem.text = order.barcode
            binding.itemDetailOrderId.buttonCopy.setOnClickListener {
                textCopyListener.copyText(order.barcode ?: "")
            }
            binding.itemDetailReceiverName.textItem.text = order.receiverName
            binding.itemDetailReceiverPhone.textItem.text = order.receiverPhone
            binding.itemDetailReceiverPhone.buttonCopy.setOnClickListener {
                textCopyListener.copyText(order.receiverPhone ?: "")
            }
            binding.itemDetailCreatedDate.textItem.text =
                Helper.formatServerDate(order.createdDate, DateFormats.DEFAULT_FORMAT)
            binding.itemItemsNumber.textItem.text =
                (order.numberOfItems ?: order.items?.size?.toLong() ?: 0L).toString()

            binding.textPriceAmount.text = Helper.format(order.cost ?: 0.0) + " " + Helper.appCurrency
            binding.textCodAmount.text = Helper.format(order.cod ?: 0.0) + " " + Helper.appCurrency

            binding.textViewOptions.setOnClickListener {
                val menu = PopupMenu(binding.root.context, binding.textViewOptions)
                val context = binding.root.context
                menu.menu.add(Menu.NONE, ACTION_TRACK, 0, context.getString(R.string.track_order))
                // The server takes changes only while the order is still only created.
                if (order.status == FulfillmentOrderStatus.CREATED.toString()) {
                    menu.menu.add(Menu.NONE, ACTION_EDIT, 1, context.getString(R.string.title_edit_order))
                    menu.menu.add(Menu.NONE, ACTION_DELETE, 2, context.getString(R.string.delete_order))
                }
                menu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        ACTION_TRACK -> cardListener.onTrackFulfillmentOrder(order.id)
                        ACTION_EDIT -> cardListener.onEditFulfillmentOrder(order.id)
                        ACTION_DELETE -> cardListener.onDeleteFulfillmentOrder(order.id)
                    }
                    true
                }
                menu.show()
            }
        }

        /**
         * The status in the app's language; a status the app does not know is shown as it came.
         */
        private fun getStatusText(status: String?): String {
            val known = FulfillmentOrderStatus.values().firstOrNull { it.toString() == status }
                ?: return status ?: ""
            return if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value)
                known.arabic
            else
                known.english
        }
    }

    private companion object {
        const val ACTION_TRACK = 1
        const val ACTION_EDIT = 2
        const val ACTION_DELETE = 3
    }
}
