package com.jaltato.customer.ui.customer.shipments

class AddShipmentHideWaitTwo(private val fragment: ShipmentsFragment) {
    fun run() {
        // Like AddShipmentHideWaitOne, this only dismisses the wait dialog.
        fragment.hideWaitDialog()
    }
}
