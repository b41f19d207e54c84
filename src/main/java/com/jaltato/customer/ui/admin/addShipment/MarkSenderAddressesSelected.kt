/*
 * Marks each address whose id matches the fragment's selected sender address book, then passes the
 * list on to build the sender dialog; a null list skips both steps.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.data.model.AddressBook

internal fun markSenderAddressesSelected(addresses: ArrayList<AddressBook>?, fragment: DistributorAdminAddShipmentFragment) {
    if (addresses != null) {
        if (fragment.selectedSenderAddressBook != null)
            for (i in 0 until addresses.size)
                if (fragment.selectedSenderAddressBook != null && addresses[i].id == fragment.selectedSenderAddressBook!!.id)
                    addresses[i].isSelected = true

        fragment.constructSenderAddressesDialog(addresses)
    }
}
