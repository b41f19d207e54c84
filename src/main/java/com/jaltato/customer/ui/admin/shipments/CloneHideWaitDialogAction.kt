package com.jaltato.customer.ui.admin.shipments

/**
 * Action for hideWaitDialogAfterError flow in AdminShipmentsFragment
 */
fun AdminShipmentsFragment.hideCloneWaitDialogAfterError() {
    // Only closes the wait dialog, the same as hideCloneWaitDialog.
    hideWaitDialog()
}
