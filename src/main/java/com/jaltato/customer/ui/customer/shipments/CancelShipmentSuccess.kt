/*
 * After a shipment is cancelled, shows the given message, resets paging and reloads the shipments
 * list.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

suspend fun ShipmentsFragment.cancelShipmentSuccess(msg: String) {
    mContext?.let {
        Helper.showSuccessMessage(it, msg)
    }
    // Only the message depends on mContext. The reset and reload run even when mContext is null.
    this@cancelShipmentSuccess.currentPageIndex = 1
    (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
    this@cancelShipmentSuccess.allPackagesList = null
    this@cancelShipmentSuccess.getPackages()
}
