package com.jaltato.customer.ui.customer.shipments

/**
 * Touches the dialog, so the shown callers call it on Main.
 */
fun hideSwapWaitDialog(fragment: ShipmentsFragment) {
    fragment.hideWaitDialog()
}
