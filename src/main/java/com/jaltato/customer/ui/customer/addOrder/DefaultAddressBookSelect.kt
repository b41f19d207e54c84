/*
 * Flags the address book entry as default and selected, then hands it to the activity as the
 * sender.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.data.model.AddressBook

internal suspend fun defaultAddressBookSelect(
    addressBook: AddressBook,
    activity: AddOrderActivity
) {
    addressBook.isDefault = true
    addressBook.isSelected = true
    activity.updateSelectedSenderAddressBook(addressBook)

}
