/*
 * The notes left on a failed shipment, shown read-only in the failure messages dialog: who wrote
 * each note, when, and the note itself. Used by the customer and the admin shipments screens.
 */
package com.jaltato.customer.ui.customer.shipments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.FailureResolveMessage
import com.jaltato.customer.databinding.ItemShipmentFailureNoteBinding
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper

class FailedShipmentMessagesAdapter(
    private val messages: List<FailureResolveMessage>
) : RecyclerView.Adapter<FailedShipmentMessagesAdapter.FailureNoteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailureNoteViewHolder {
        val binding = ItemShipmentFailureNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FailureNoteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FailureNoteViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    override fun getItemCount(): Int = messages.size

    class FailureNoteViewHolder(private val binding: ItemShipmentFailureNoteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: FailureResolveMessage) {
            binding.textAuthor.text = message.author
            binding.textDate.text = Helper.formatServerDate(message.createdDate, DateFormats.DEFAULT_FORMAT)
            binding.textNote.text = message.note
        }
    }
}
