/*
 * Draws one node of an order-tracking timeline. It shows the message's action, a date built from
 * the adapter's shared date and a time built from the message, and both go through Helper's
 * server-date formatter. The holder keeps its adapter so it can read that date and the current
 * item count at bind time.
 */
package com.jaltato.customer.ui.bottomSheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.FulfillmentActionMessage
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper

class TrackOrderViewHolder(inflater: LayoutInflater, parent: ViewGroup, mAdapter: TrackOrderListAdapter) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_track_node, parent, false)){

    private var mAdapter: TrackOrderListAdapter
    private var mTimeTextView: TextView? = itemView.findViewById<TextView>(R.id.text_time)
    private var mDateTextView: TextView? = itemView.findViewById<TextView>(R.id.text_date)
    private var mPackageStatusTextView: TextView? = itemView.findViewById<TextView>(R.id.text_package_status)
    private var mNodeCircleImageView: ImageView? = itemView.findViewById<ImageView>(R.id.img_node_circle)
    private var mLastItemLine: View? = itemView.findViewById<View>(R.id.view_bottom_line)

    init {
        this.mAdapter = mAdapter
    }
    fun bind(node: FulfillmentActionMessage) {
        mPackageStatusTextView?.text = node.action

        // Every node gets the same date text because it comes from the adapter and not from the
        // node.
        mDateTextView?.text = Helper.formatServerDateWithTimeZone(mAdapter.date, DateFormats.TRACK_NODE_DATE_FORMAT)
        mTimeTextView?.text = Helper.formatServerDateWithTimeZone(node.time.toString(), DateFormats.TRACK_NODE_TIME_FORMAT)

        // Only the last row hides the connector line below its node. For example, with 4 items
        // only position 3 hides it. INVISIBLE keeps the space the line takes, so the rows stay
        // aligned. Because the position is checked only during bind, a row that becomes last after
        // an insertion or removal keeps its old line state until it is bound again.
        if (bindingAdapterPosition == mAdapter.itemCount - 1) {
            // The !! requires item_track_node to contain view_bottom_line; otherwise bind throws
            // NullPointerException.
            mLastItemLine!!.visibility = View.INVISIBLE
        } else {
            mLastItemLine!!.visibility = View.VISIBLE
        }
    }
}
