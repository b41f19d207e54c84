/*
 * Routes address book results to the receiver dropdown named by the tag, loads them into that
 * dropdown's adapter and expands it by the result count.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter

internal fun AddShipmentFragment.showReceiverBooks(tag: DropdownTag, data: List<AddressBook>) {
    // Any tag other than the two receiver ones falls to the empty else branch, so neither dropdown
    // changes.
    when (tag) {
        // This dropdown's adapter must be a DropdownListAdapter, or the cast throws.
        DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK -> {
            (binding.dropdownAddressBooks.rvDropdownList.adapter as DropdownListAdapter).update(data)
            binding.dropdownAddressBooks.rvDropdownList.expand(data.size)
        }
        DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK -> {
            (binding.dropdownPhoneAddressBooks.rvDropdownList.adapter as DropdownListAdapter).update(
                data
            )
            binding.dropdownPhoneAddressBooks.rvDropdownList.expand(data.size)
        }
        else -> {}
    }
}
