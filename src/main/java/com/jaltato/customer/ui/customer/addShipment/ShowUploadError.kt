/*
 * Shows an upload exception's message, or its stack trace when the message is null or empty.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper

internal fun AddShipmentFragment.showUploadError(e: Exception) {
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(context, e.message)
    } else {
        Helper.showErrorMessage(context, e.stackTraceToString())
    }
}
