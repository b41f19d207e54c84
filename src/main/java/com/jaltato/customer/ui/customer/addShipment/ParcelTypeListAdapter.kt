/*
 * The parcel types of the add-shipment form, one card each, of which one at most is chosen. The
 * choice is kept in ParcelType.isSelected and in selectedItem; a caller can mark a type before the
 * list is shown (setSelectedItem, or isSelected on the data passed to update). Tapping a card
 * chooses it and tells the listener.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.databinding.ItemParcelTypeBinding
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.Helper
import com.yariksoffice.lingver.Lingver

class ParcelTypeListAdapter(
    private var list: List<ParcelType>,
    private val listener: ParcelTypeListListener
) : RecyclerView.Adapter<ParcelTypeListAdapter.ParcelTypeViewHolder>() {

    private var mSelectedItem: ParcelType? = list.firstOrNull { it.isSelected }

    /**
     * The chosen parcel type, or null while none is chosen.
     */
    val selectedItem: ParcelType?
        get() = mSelectedItem

    fun setSelectedItem(parcelType: ParcelType?) {
        mSelectedItem = parcelType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParcelTypeViewHolder {
        val binding = ItemParcelTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParcelTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ParcelTypeViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Shows a new list. A type marked isSelected in it becomes the choice; otherwise the type with
     * the id chosen before stays chosen.
     */
    fun update(newList: List<ParcelType>) {
        list = newList
        val marked = newList.firstOrNull { it.isSelected }
        if (marked != null) {
            mSelectedItem = marked
        } else {
            mSelectedItem = newList.firstOrNull { it.id == mSelectedItem?.id }
            mSelectedItem?.isSelected = true
        }
        notifyDataSetChanged()
    }

    inner class ParcelTypeViewHolder(private val binding: ItemParcelTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(parcelType: ParcelType) {
            binding.textParcelType.text =
                if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value)
                    parcelType.arabicType
                else
                    parcelType.type
            binding.textParcelDimensions.text = Helper.format(parcelType.length) + " x " +
                    Helper.format(parcelType.width) + " x " + Helper.format(parcelType.height)
            binding.textParcelWeight.text = Helper.format(parcelType.weight)

            if (parcelType.isSelected) {
                binding.imageSelected.visibility = View.VISIBLE
                binding.containerParcelType.setBackgroundResource(R.drawable.border_background_orange)
            } else {
                binding.imageSelected.visibility = View.INVISIBLE
                binding.containerParcelType.setBackgroundResource(R.drawable.border_outlined_edittext)
            }

            binding.root.setOnClickListener {
                list.forEach { it.isSelected = it === parcelType }
                mSelectedItem = parcelType
                notifyDataSetChanged()
                listener.onParcelTypeSelect(parcelType)
            }
        }
    }
}
