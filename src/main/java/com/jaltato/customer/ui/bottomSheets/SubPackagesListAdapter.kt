package com.jaltato.customer.ui.bottomSheets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.SubPackage
import com.jaltato.customer.databinding.ItemTrackSubpackageBinding
import com.jaltato.customer.utils.TextCopyListener

/**
 * The sub-packages of a tracked package, one card each with its number, invoice, weight and
 * dimensions. The copy button of the number hands it to the listener.
 */
class SubPackagesListAdapter(
    private val list: List<SubPackage>,
    private val listener: TextCopyListener
) : RecyclerView.Adapter<SubPackagesListAdapter.SubPackageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubPackageViewHolder {
        val binding = ItemTrackSubpackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubPackageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubPackageViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class SubPackageViewHolder(private val binding: ItemTrackSubpackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(subPackage: SubPackage) {
            // A sub-package carries no barcode of its own, so its id is the number shown and copied.
            val number = subPackage.id?.toString() ?: ""
            binding.subpackageBarcode.textItem.text = number
            binding.subpackageBarcode.buttonCopy.setOnClickListener { listener.copyText(number) }

            binding.subpackageInvoice.textItem.text = subPackage.invoiceNumber ?: ""
            binding.subpackageWeight.textItem.text = subPackage.weight?.toString() ?: ""
            binding.subpackageWidth.textItem.text = subPackage.width?.toString() ?: ""
            binding.subpackageLength.textItem.text = subPackage.length?.toString() ?: ""
            binding.subpackageHeight.textItem.text = subPackage.height?.toString() ?: ""
        }
    }
}
