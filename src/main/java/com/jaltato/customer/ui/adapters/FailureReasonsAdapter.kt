/*
 * A single-choice list of failure reasons, one radio button per Lookup. Tapping a reason marks it
 * alone as selected (through Lookup.isSelected) and reports it to the listener. updateList swaps in
 * another reason list; clearSelection unmarks every reason.
 */
package com.jaltato.customer.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.databinding.ItemRadioButtonBinding
import com.jaltato.customer.utils.interfaces.RadioGroupListAdapterListener

class FailureReasonsAdapter(
    private var list: List<Lookup>,
    private val listener: RadioGroupListAdapterListener
) : RecyclerView.Adapter<FailureReasonsAdapter.FailureReasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailureReasonViewHolder {
        val binding = ItemRadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FailureReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FailureReasonViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun updateList(newList: List<Lookup>) {
        list = newList
        notifyDataSetChanged()
    }

    fun clearSelection() {
        list.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    inner class FailureReasonViewHolder(private val binding: ItemRadioButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reason: Lookup) {
            binding.radioButton.text = reason.value
            binding.radioButton.isChecked = reason.isSelected
            binding.radioButton.setOnClickListener {
                list.forEach { it.isSelected = it === reason }
                notifyDataSetChanged()
                listener.onItemSelected(reason)
            }
        }
    }
}
