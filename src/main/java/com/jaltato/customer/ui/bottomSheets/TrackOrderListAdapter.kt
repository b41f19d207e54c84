/*
 * Supplies fulfillment action messages to a RecyclerView as tracking nodes, one row per message,
 * bound through TrackOrderViewHolder. The single date string given here is shared by every row,
 * and each holder reads it from this adapter while binding.
 */
package com.jaltato.customer.ui.bottomSheets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.FulfillmentActionMessage

class TrackOrderListAdapter(
    private val list: MutableList<FulfillmentActionMessage>,
    val date: String
) : RecyclerView.Adapter<TrackOrderViewHolder>() {

    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackOrderViewHolder {
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return TrackOrderViewHolder(inflater, parent, this)
    }

    override fun onBindViewHolder(holder: TrackOrderViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
