package com.jaltato.customer.ui.admin.shipments

/**
 * Hide the wait dialog after fetching the shipment for a pickup package
 */
internal suspend fun AdminShipmentsFragment.hideWaitDialogForPickupLoad() {
    // Unlike the error helpers beside it, this does not check mContext.
    hideWaitDialog()
}
