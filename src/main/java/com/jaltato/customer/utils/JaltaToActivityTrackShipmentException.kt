/*
 * Shows a shipment-tracking exception's message, or its full stack trace when the message is null
 * or empty.
 */
package com.jaltato.customer.utils

internal fun JaltaToActivity.showTrackShipmentException(e: Exception) {
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(
            this,
            e.message
        )
    } else {
        Helper.showErrorMessage(
            this,
            e.stackTraceToString()
        )
    }
}
