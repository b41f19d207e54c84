package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.data.model.AddressBook

/**
 * Told by SenderAddressesListAdapter when the edit button of a sender address row is tapped.
 */
interface OnAddressBookEditClick {
    fun editAddressBook(addressBook: AddressBook)
}
