/*
 * Shows an exception to the user: its message if that is non-null and non-empty, otherwise its
 * whole stack trace as text.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.utils.Helper

class ShowTrackExceptionTask(
    private val e: Exception,
    private val activity: FulfillmentCenterActivity
) {
    suspend fun run() {
        if (e.message != null && e.message!!.isNotEmpty())
            Helper.showErrorMessage(activity, e.message)
        else
            Helper.showErrorMessage(activity, e.stackTraceToString())
    }
}
