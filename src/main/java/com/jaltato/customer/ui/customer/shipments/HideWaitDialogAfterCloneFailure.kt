package com.jaltato.customer.ui.customer.shipments

/** Hides the wait dialog on the failure path of the clone lookup. */
internal suspend fun ShipmentsFragment.hideWaitDialogAfterCloneFailure() {
    // No dispatcher switch here; the caller picks the thread.
    hideWaitDialog()
}
