/*
 * Hides the activity's wait dialog by delegating to hideWaitDialog, nothing more.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

class TrackHideWaitTask(
    private val activity: FulfillmentCenterActivity
) {
    suspend fun run() {
        activity.hideWaitDialog()
    }
}
