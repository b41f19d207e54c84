/*
 * Sends receiver address-book search results to one of two dropdowns, chosen by the tag, filling
 * its adapter and expanding it by the result count.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter

fun AdminAddShipmentFragment.showReceiverBooks(
    data: List<AddressBook>, tag: DropdownTag
) {
    // An empty result collapses the phone dropdown for a phone search, else the address-book dropdown.
    if (data.isEmpty()) {
        if (tag == DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK) {
            binding.dropdownPhoneAddressBooks.rvDropdownList.collapse()
        } else {
            binding.dropdownAddressBooks.rvDropdownList.collapse()
        }
    } else {
        // Any tag other than the two receiver tags collapses both dropdowns, even when results
        // exist.
        when (tag) {
            // The list's adapter must already be a DropdownListAdapter, or the cast throws
            // ClassCastException.
            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK -> {
                (binding.dropdownAddressBooks.rvDropdownList.adapter as DropdownListAdapter).update(
                    data
                )
                // The adapter is updated first, so the dropdown expands over the new items, with
                // their count passed in.
                binding.dropdownAddressBooks.rvDropdownList.expand(data.size)
            }
            DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK -> {
                (binding.dropdownPhoneAddressBooks.rvDropdownList.adapter as DropdownListAdapter).update(
                    data
                )
                binding.dropdownPhoneAddressBooks.rvDropdownList.expand(data.size)
            }
            else -> {
                binding.dropdownAddressBooks.rvDropdownList.collapse()
                binding.dropdownPhoneAddressBooks.rvDropdownList.collapse()

            }
        }
    }
}
