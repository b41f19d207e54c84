/*
 * Closes the fragment's wait dialog through hideWaitDialog when run.
 */
package com.jaltato.customer.ui.customer.shipments

class AddShipmentHideWaitOnResponse(private val fragment: ShipmentsFragment) {
    fun run() {
        fragment.hideWaitDialog()

    }
}
