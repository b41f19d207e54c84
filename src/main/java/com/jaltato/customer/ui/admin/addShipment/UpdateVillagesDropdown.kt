/*
 * Fills one of two village dropdowns with fetched results, chosen by tag: the create-address
 * dialog's or the add-shipment receiver address. Any other tag changes nothing.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter

suspend fun AdminAddShipmentFragment.updateVillagesDropdown(tag: DropdownTag, data: GetVillagesResponse) {
    when (tag) {
        DropdownTag.CREATE_ADDRESS_DIALOG -> {
            // The dialog binding is nullable; when it is null, the update is skipped.
            val createAddressBinding = createAddressBinding ?: return

            val villagesAdapter =
                createAddressBinding.dropdownAddresses.rvDropdownList.adapter as DropdownListAdapter
            villagesAdapter.update(data.data)
            // The list is expanded to the number of returned villages only after the adapter holds
            // them.
            createAddressBinding.dropdownAddresses.rvDropdownList.expand(data.data.size)
        }
        DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
            val villagesAdapter =
                binding.dropdownReceiverAddress.rvDropdownList.adapter as DropdownListAdapter
            villagesAdapter.update(data.data)
            binding.dropdownReceiverAddress.rvDropdownList.expand(data.data.size)
        }
        else -> {}
    }
}
