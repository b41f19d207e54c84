package com.jaltato.customer.ui.bottomSheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.databinding.ItemTrackNodeBinding
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.yariksoffice.lingver.Lingver

/**
 * The tracking timeline of a package: one row per node, in list order, with the node's name in the
 * app's language and the day and time it was reached.
 */
class TrackNodesListAdapter(
    private val nodes: List<TrackNode>
) : RecyclerView.Adapter<TrackNodesListAdapter.TrackNodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackNodeViewHolder {
        val binding = ItemTrackNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrackNodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrackNodeViewHolder, position: Int) {
        holder.bind(nodes[position])
    }

    override fun getItemCount(): Int = nodes.size

    inner class TrackNodeViewHolder(private val binding: ItemTrackNodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(node: TrackNode) {
            // The Arabic name is used under the Arabic locale when there is one.
            binding.textPackageStatus.text =
                if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
                    node.arabicName ?: node.name
                } else {
                    node.name
                }

            binding.textDate.text = Helper.formatServerDateWithTimeZone(node.deliveryDate, DateFormats.TRACK_NODE_DATE_FORMAT)
            binding.textTime.text = Helper.formatServerDateWithTimeZone(node.deliveryDate, DateFormats.TRACK_NODE_TIME_FORMAT)

            // The last row hides its connector line so the timeline ends at the final node.
            binding.viewBottomLine.visibility =
                if (bindingAdapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE
        }
    }
}
