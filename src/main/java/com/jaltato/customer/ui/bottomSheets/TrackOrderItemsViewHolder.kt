/*
 * Holds one order-item row. The item_track_item layout is inflated once and its six text views are
 * looked up once at construction. bind then rewrites all six from a ProductItem each time
 * RecyclerView reuses the row.
 */
package com.jaltato.customer.ui.bottomSheets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.ProductItem

class TrackOrderItemsViewHolder(inflater: LayoutInflater, parent: ViewGroup, mAdapter: TrackOrderItemsListAdapter) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_track_item, parent, false)) {

    /**
     * The lookups are nullable, so if the layout lacks one of these ids the field stays null and
     * bind skips it without crashing.
     */
    private var mItemName: TextView? = itemView.findViewById<TextView>(R.id.text_item_name)
    private var mItemSKU: TextView? = itemView.findViewById<TextView>(R.id.text_item_sku)
    private var mItemQuantity: TextView? = itemView.findViewById<TextView>(R.id.text_item_quantity)
    private var mItemPicked: TextView? = itemView.findViewById<TextView>(R.id.text_item_picked)
    private var mItemNotPicked: TextView? = itemView.findViewById<TextView>(R.id.text_item_not_picked)
    private var mItemPacked: TextView? = itemView.findViewById<TextView>(R.id.text_item_packed)

    fun bind(item: ProductItem) {
        mItemName?.text = item.name
        mItemSKU?.text = item.sku
        // The counts are shown through toString with no label or unit, so a quantity of 3 displays
        // as just "3".
        mItemQuantity?.text = item.quantity.toString()
        mItemPicked?.text = item.pickedItemNumber.toString()
        mItemNotPicked?.text = item.unPickedItemNumber.toString()
        mItemPacked?.text = item.packedItemNumber.toString()
    }
}
