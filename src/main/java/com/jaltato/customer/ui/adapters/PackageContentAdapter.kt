/*
 * The content kinds a distributor package may hold. Each row shows the kind's name (Arabic under
 * the Arabic locale) with its quantities, a check box that marks it as part of the package, and an
 * edit button that asks the listener to edit the quantities of that row. Only checked rows are sent
 * with the shipment (PackageContent.getPackageContentInfoList).
 */
package com.jaltato.customer.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.PackageContent
import com.jaltato.customer.databinding.ItemPackageContentBinding
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.interfaces.PackageContentListListener
import com.yariksoffice.lingver.Lingver

class PackageContentAdapter(
    var list: ArrayList<PackageContent>,
    private val listener: PackageContentListListener
) : RecyclerView.Adapter<PackageContentAdapter.PackageContentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageContentViewHolder {
        val binding = ItemPackageContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackageContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PackageContentViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Fills the list with the content kinds loaded from the server.
     */
    fun populate(contents: List<PackageContent?>) {
        updateList(contents)
    }

    /**
     * Replaces the rows; null entries are dropped.
     */
    fun updateList(contents: List<PackageContent?>) {
        list = ArrayList(contents.filterNotNull())
        notifyDataSetChanged()
    }

    /**
     * Starts the list over for the next package: every row is unchecked and loses its quantities.
     */
    fun addNewItem() {
        list.forEach {
            it.isSelected = false
            it.packageContentInfo = null
        }
        notifyDataSetChanged()
    }

    inner class PackageContentViewHolder(private val binding: ItemPackageContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(content: PackageContent) {
            binding.textContentName.text =
                if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
                    content.arabicName ?: content.name
                } else {
                    content.name
                }
            binding.textContentInfo.text = content.toString()

            // The listener is cleared before the state is set, so a recycled row does not report
            // the previous content's state.
            binding.checkBoxSelected.setOnCheckedChangeListener(null)
            binding.checkBoxSelected.isChecked = content.isSelected
            binding.checkBoxSelected.setOnCheckedChangeListener { _, isChecked ->
                content.isSelected = isChecked
            }

            binding.buttonEditContentInfo.setOnClickListener {
                listener.editContentInfo(bindingAdapterPosition)
            }
        }
    }
}
