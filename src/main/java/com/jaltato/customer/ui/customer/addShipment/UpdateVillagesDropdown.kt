/*
 * Loads village data into the dropdown chosen by the tag, then expands that dropdown's list by the
 * number of items loaded. For the create-address dialog, nothing happens while its binding is
 * null. Tags other than the two handled here change nothing.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter

fun AddShipmentFragment.updateVillagesDropdown(tag: DropdownTag, data: GetVillagesResponse) {
    if (tag == DropdownTag.CREATE_ADDRESS_DIALOG) {
        if (createAddressBinding != null) {
            val adapter =
                createAddressBinding!!.dropdownAddresses.rvDropdownList.adapter as DropdownListAdapter
            adapter.update(data.data)

            createAddressBinding!!.dropdownAddresses.rvDropdownList.expand(data.data.size)
        }

    } else if (tag == DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS) {
        val adapter =
            binding.dropdownReceiverAddress.rvDropdownList.adapter as DropdownListAdapter
        adapter.update(data.data)

        binding.dropdownReceiverAddress.rvDropdownList.expand(data.data.size)
    }
}
