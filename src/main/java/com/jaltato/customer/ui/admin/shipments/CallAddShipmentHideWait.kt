/*
 * Hides the fragment's wait dialog by delegating to hideWaitDialog.
 */
package com.jaltato.customer.ui.admin.shipments

internal class CallAddShipmentHideWait(private val fragment: AdminShipmentsFragment) {

    fun run() {
        fragment.hideWaitDialog()
    }
}
