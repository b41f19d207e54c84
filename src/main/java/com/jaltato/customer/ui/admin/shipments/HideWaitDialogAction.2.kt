package com.jaltato.customer.ui.admin.shipments

//To hide the wait dialog
class HideWaitDialogAction(private val fragment: AdminShipmentsFragment) {

    /**
     * Same single call as HideWaitDialogAfterFailure, which the coroutine runs on Main.
     */
    suspend fun run(){
        fragment.hideWaitDialog()
    }
}
