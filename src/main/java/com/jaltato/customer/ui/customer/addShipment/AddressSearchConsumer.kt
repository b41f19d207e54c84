/*
 * Turns text changes from the address field into a village search that uses the dropdown adapter's
 * tag. It only searches while that field has focus and the text is non-empty, so cleared or
 * unfocused changes do nothing.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import io.reactivex.rxjava3.functions.Consumer

internal class AddressSearchConsumer<T>(
    private val binding: DialogCreateAddressBinding,
    private val fragment: AddShipmentFragment,
) : Consumer<CharSequence>{
    override fun accept(it: CharSequence) {
        if (binding.etAddress.editText!!.hasFocus() && it.isNotEmpty()) {
            // Clears any earlier pick before new results arrive.
            binding.dropdownAddresses.rvDropdownList.setSelectedItem(null)
            val searchText = it.toString()
            val adapter =
                binding.dropdownAddresses.rvDropdownList.adapter as DropdownListAdapter
            fragment.searchVillages(searchText, adapter.tag)
        }
    }
}
