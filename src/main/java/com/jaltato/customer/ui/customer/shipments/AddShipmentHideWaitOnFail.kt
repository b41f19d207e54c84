package com.jaltato.customer.ui.customer.shipments

class AddShipmentHideWaitOnFail(private val fragment: ShipmentsFragment) {
    fun run() {
        // Like AddShipmentHideWaitOnResponse, this only dismisses the wait dialog.
        fragment.hideWaitDialog()
    }
}
