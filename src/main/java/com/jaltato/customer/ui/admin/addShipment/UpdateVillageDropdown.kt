/*
 * Fills the dropdown chosen by the tag with the returned villages and expands it by their count;
 * the create-address list is updated only while its binding exists, and other tags are ignored.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter

internal fun updateVillageDropdown(tag: DropdownTag, fragment: DistributorAdminAddShipmentFragment, response: GetVillagesResponse) {
    when (tag) {
        DropdownTag.CREATE_ADDRESS_DIALOG -> {
            // When the dialog binding is null, the results are dropped without any error.
            if (fragment.createAddressBinding != null) {
                (fragment.createAddressBinding!!.dropdownAddresses.rvDropdownList.adapter as DropdownListAdapter).update(response.data)
                fragment.createAddressBinding!!.dropdownAddresses.rvDropdownList.expand(response.data.size)
            }
        }
        DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
            (fragment.binding.dropdownReceiverAddress.rvDropdownList.adapter as DropdownListAdapter).update(response.data)
            fragment.binding.dropdownReceiverAddress.rvDropdownList.expand(response.data.size)
        }
        else -> {}
    }
}
