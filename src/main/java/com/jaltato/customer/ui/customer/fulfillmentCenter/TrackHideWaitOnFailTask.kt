/*
 * Hides the activity's wait dialog; the body is identical to TrackHideWaitTask.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

class TrackHideWaitOnFailTask(
    private val activity: FulfillmentCenterActivity
) {
    suspend fun run() {
        activity.hideWaitDialog()
    }
}
