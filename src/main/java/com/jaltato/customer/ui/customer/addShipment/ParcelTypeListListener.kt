package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.data.model.ParcelType

/**
 * Told by ParcelTypeListAdapter when a parcel type is chosen.
 */
interface ParcelTypeListListener {
    fun onParcelTypeSelect(parcelType: ParcelType?)
}
