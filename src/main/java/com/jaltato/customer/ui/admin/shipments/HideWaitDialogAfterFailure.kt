package com.jaltato.customer.ui.admin.shipments

//Hide the waiting dialog in case of failure
class HideWaitDialogAfterFailure(private val fragment: AdminShipmentsFragment) {

    /**
     * The coroutine runs this on Main in its outer catch.
     */
    suspend fun run() {
        fragment.hideWaitDialog()
    }
}
