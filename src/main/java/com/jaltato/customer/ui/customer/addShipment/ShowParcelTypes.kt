/*
 * Gives parcel types to the list adapter; an empty list hides the list instead and leaves the
 * adapter's items untouched.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import com.jaltato.customer.data.model.ParcelType

internal fun AddShipmentFragment.showParcelTypes(data: List<ParcelType>) {
    if (data.isEmpty())
        binding.rvParcelTypes.visibility = View.GONE
    else
        (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).update(data)
}
