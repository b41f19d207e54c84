package com.jaltato.customer.ui.admin.shipments

/**
 * Action for hideWaitDialog flow in AdminShipmentsFragment
 */
fun AdminShipmentsFragment.hideCloneWaitDialog() {
    // Only closes the wait dialog, the same as hideCloneWaitDialogAfterError.
    hideWaitDialog()
}
