/*
 * Feeds a list of ProductItem rows into a RecyclerView, creating each row through
 * TrackOrderItemsViewHolder and binding it by passing the item at that position to its bind.
 */
package com.jaltato.customer.ui.bottomSheets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.ProductItem

class TrackOrderItemsListAdapter(
    private val list: MutableList<ProductItem>
) : RecyclerView.Adapter<TrackOrderItemsViewHolder>() {

    /**
     * Set from the parent in every onCreateViewHolder, so reading it before the first row is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackOrderItemsViewHolder {
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return TrackOrderItemsViewHolder(inflater, parent, this)
    }

    override fun onBindViewHolder(holder: TrackOrderItemsViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
