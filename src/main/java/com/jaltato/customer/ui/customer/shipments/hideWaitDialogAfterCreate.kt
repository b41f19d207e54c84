/*
 * Closes the wait dialog once shipment creation ends, via hideWaitDialog.
 */
package com.jaltato.customer.ui.customer.shipments

fun ShipmentsFragment.hideWaitDialogAfterCreate() {
        hideWaitDialog()
}
