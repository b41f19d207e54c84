/*
 * Reports an exception through Helper with the fragment context, showing its message if non-empty
 * and otherwise its stack trace.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper

suspend fun AddShipmentFragment.deleteAttachmentError(e: Exception) {

    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(context, e.message)
    } else {
        Helper.showErrorMessage(context, e.stackTraceToString())
    }
}
