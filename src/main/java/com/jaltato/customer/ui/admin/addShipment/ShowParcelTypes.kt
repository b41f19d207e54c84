/*
 * Passes parcel types to the list's existing adapter, or hides the list when none come back;
 * nothing here shows it again.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.view.View
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.ui.customer.addShipment.ParcelTypeListAdapter

fun AdminAddShipmentFragment.showParcelTypes(data: List<ParcelType>) {
    if (data.isEmpty()) {
        binding.rvParcelTypes.visibility = View.GONE
    } else {
        (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).update(data)
    }
}
