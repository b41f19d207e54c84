/*
 * The sorted items tab of the fulfilment centre: one card per product kept in a warehouse, with
 * its picture, SKU, warehouse, category and quantities. update appends a page, clearList empties
 * the list, so a reload clears first.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.FulfillmentSortedItem
import com.jaltato.customer.databinding.ItemFulfillmentSortedItemBinding
import com.squareup.picasso.Picasso

class FulfillmentSortedItemAdapter(
    var list: ArrayList<FulfillmentSortedItem>
) : RecyclerView.Adapter<FulfillmentSortedItemAdapter.SortedItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortedItemViewHolder {
        val binding = ItemFulfillmentSortedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortedItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortedItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Adds to the existing rows rather than replacing them.
     */
    fun update(itemsList: ArrayList<FulfillmentSortedItem>) {
        list.addAll(itemsList)
        notifyDataSetChanged()
    }

    fun clearList() {
        // Captured before clear, because afterwards the size is 0.
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    class SortedItemViewHolder(private val binding: ItemFulfillmentSortedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FulfillmentSortedItem) {
            binding.textName.text = item.name
            binding.textSku.text = item.sku
            binding.textWarehouse.text = item.warehouseName
            if (item.category.isNullOrBlank()) {
                binding.containerCategory.visibility = View.GONE
            } else {
                binding.containerCategory.visibility = View.VISIBLE
                binding.textCategory.text = item.category
            }
            binding.textQuantity.text = (item.quantity ?: 0L).toString()
            binding.textCommittedQuantity.text = (item.committedQuantity ?: 0L).toString()
            binding.textQuantityInLocation.text = (item.quantityInLocation ?: 0L).toString()

            // A recycled row must not keep the previous product's picture.
            if (item.image.isNullOrBlank()) {
                Picasso.get().cancelRequest(binding.imageProduct)
                binding.imageProduct.setImageDrawable(null)
            } else {
                Picasso.get().load(item.image).into(binding.imageProduct)
            }
        }
    }
}
