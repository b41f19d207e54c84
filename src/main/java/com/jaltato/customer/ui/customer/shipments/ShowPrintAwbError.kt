/*
 * Shows the exception's message as an error, or its stack trace when the message is null or empty.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

fun ShipmentsFragment.showPrintAwbError(e: Exception) {
    // Nothing is shown when the fragment has no context.
    if (mContext != null) {
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(mContext!!, e.message)
        } else {
            Helper.showErrorMessage(mContext!!, e.stackTraceToString())
        }
    }
}
