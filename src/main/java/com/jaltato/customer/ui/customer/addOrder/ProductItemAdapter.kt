/*
 * The product lines of a fulfilment order, one row per item: the product name, the quantity to
 * order and, when known, the quantity on hand. The list is the activity's own selectedItems: the
 * activity removes an item itself and then calls deleteItem, and clearList empties that same list.
 * The quantity typed in a row is kept on its ProductItem, so it survives the list being shown again,
 * and getQuantity reads it back when the order is sent.
 */
package com.jaltato.customer.ui.customer.addOrder

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.ProductItem
import com.jaltato.customer.databinding.ItemProductItemBinding
import com.jaltato.customer.utils.interfaces.ProductItemCardListener

class ProductItemAdapter(
    private val list: ArrayList<ProductItem>,
    private val listener: ProductItemCardListener,
    private val isEdit: Boolean
) : RecyclerView.Adapter<ProductItemAdapter.ProductItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder {
        val binding = ItemProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * The quantity entered for the product, 0 when none was entered or the product is not listed.
     */
    fun getQuantity(productId: Long): Int {
        return list.find { (it.productId ?: 0L) == productId }?.quantity ?: 0
    }

    /**
     * The caller has already removed the item from the shared list, so only the rows are redrawn.
     */
    fun deleteItem(position: Int) {
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, list.size - position)
    }

    fun clearList() {
        // Size is captured before clearing, because afterwards it is 0.
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    inner class ProductItemViewHolder(private val binding: ItemProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The item shown by this row; null while bind sets the texts, so those are not taken as
        // typed quantities.
        private var boundItem: ProductItem? = null

        init {
            binding.etItemName.disableInput()
            binding.etOnHand.disableInput()
            binding.etQuantity.editText.inputType = InputType.TYPE_CLASS_NUMBER
            // Added once per holder, since holders are reused for other items.
            binding.etQuantity.setTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    boundItem?.quantity = s?.toString()?.toIntOrNull()
                }
            })
            binding.imageDelete.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.onDeleteProduct(bindingAdapterPosition)
                }
            }
        }

        fun bind(item: ProductItem) {
            boundItem = null
            binding.etItemName.setText(item.name ?: "")
            binding.etQuantity.setText(item.quantity?.toString() ?: "")
            // Items loaded from a saved order may come without a stock figure; a product picked from
            // the list always has one.
            if (!isEdit || item.onHandQuantity != null) {
                binding.etOnHand.visibility = View.VISIBLE
                binding.etOnHand.setText(item.onHandQuantity?.toString() ?: "")
            } else {
                binding.etOnHand.visibility = View.GONE
            }
            boundItem = item
        }
    }
}
