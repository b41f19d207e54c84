package com.jaltato.customer.ui.customer.shipments

/** Hides the wait dialog once the clone lookup has returned. */
internal suspend fun ShipmentsFragment.hideWaitDialogAfterClone() {
    // No dispatcher switch here; the caller picks the thread.
    hideWaitDialog()
}
