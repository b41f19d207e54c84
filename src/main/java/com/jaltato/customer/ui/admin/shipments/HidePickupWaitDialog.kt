package com.jaltato.customer.ui.admin.shipments

/**
 * Hide wait dialog when fetching the shipment for a pickup package failed
 */
internal suspend fun AdminShipmentsFragment.hidePickupWaitDialog() {
    // This is the same single call as hideWaitDialogForPickupLoad, made on the failure path.
    hideWaitDialog()
}
