/*
 * Hides the fragment's wait dialog, the same call as CallAddShipmentHideWait.
 */
package com.jaltato.customer.ui.admin.shipments

internal class CallAddShipmentHideWaitOnFail(private val fragment: AdminShipmentsFragment) {

    fun run() {
        fragment.hideWaitDialog()
    }
}
