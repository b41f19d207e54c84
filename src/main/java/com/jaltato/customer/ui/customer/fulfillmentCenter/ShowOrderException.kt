/*
 * Shows an exception to the user as an error message.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.utils.Helper

fun FulfillmentCenterActivity.showOrderException(e: Exception) {
    // Falls back to the full stack trace text when the message is null or empty.
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(this, e.message)
    } else {
        Helper.showErrorMessage(this, e.stackTraceToString())
    }
}
