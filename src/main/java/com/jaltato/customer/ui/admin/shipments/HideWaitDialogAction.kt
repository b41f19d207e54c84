package com.jaltato.customer.ui.admin.shipments

/**
 * Action for hideWaitDialog flow in AdminShipmentsFragment
 */
fun AdminShipmentsFragment.hideCloneWaitDialog() {
    // Only closes the wait dialog, the same as hideCloneWaitDialogAfterError.
    hideWaitDialog()
}

//To hide the wait dialog
class HideWaitDialogAction(private val fragment: AdminShipmentsFragment) {

    /**
     * Same single call as HideWaitDialogAfterFailure, which the coroutine runs on Main.
     */
    suspend fun run(){
        fragment.hideWaitDialog()
    }
}
