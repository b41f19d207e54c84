/*
 * Shows the general error string, read from the activity's resources, as an error message through
 * Helper.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class ShowTrackGeneralErrorTask(
    private val activity: FulfillmentCenterActivity
) {
    suspend fun run() {
        Helper.showErrorMessage(
            activity,
            activity.getString(R.string.error_general)
        )
    }
}
