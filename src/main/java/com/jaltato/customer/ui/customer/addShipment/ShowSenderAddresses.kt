/*
 * Adds the default address book at the front of the sender list, marks the selected address book,
 * then hands the list to the adapter.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.data.model.AddressBook

internal fun AddShipmentFragment.showSenderAddresses(
    data: ArrayList<AddressBook>?,
    adapter: SenderAddressesListAdapter
){
    // A null list does nothing, so the adapter keeps what it showed before.
    if(data!=null) {
        // The default address book is always shown first
        this.defaultAddressBook?.let {
            // The caller's list is changed in place and grows by one entry.
            data.add(0, it)
        }
        this.selectedAddressBook?.let {

            // A selected default is marked at index 0; otherwise the id scan skips the inserted
            // default, for example checking indices 1 to 3 for three fetched addresses.
            if (it.isDefault && this.defaultAddressBook != null)
                data[0].isSelected = true
            else {
                for (i in (if (this.defaultAddressBook != null) 1 else 0) until data.size) {
                    if (data[i].id == this.selectedAddressBook!!.id) {
                        data[i].isSelected = true
                    }

                }
            }
        }
        adapter.update(data)
    }
}
