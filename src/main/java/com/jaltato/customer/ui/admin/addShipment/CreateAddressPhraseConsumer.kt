/*
 * Turns text changes from the create-address field into village searches on the fragment, passing
 * the dropdown adapter's tag so the results return to that same list.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import io.reactivex.rxjava3.functions.Consumer

internal class CreateAddressPhraseConsumer(private val binding: DialogCreateAddressBinding, private val fragment: DistributorAdminAddShipmentFragment) : Consumer<CharSequence> {
    override fun accept(it: CharSequence) {
        // Nothing is searched when the text is empty or when the change arrives while the field
        // lacks focus.
        if (binding.etAddress.editText.hasFocus() && it.length > 0) {
            binding.dropdownAddresses.rvDropdownList.setSelectedItem(null)
            fragment.searchVillages(it.toString(), (binding.dropdownAddresses.rvDropdownList.adapter as DropdownListAdapter).tag)
        }
    }
}
