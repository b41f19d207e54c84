/*
 * Reports a failed multi-AWB print with the exception's message, or its stack trace when the
 * message is null or empty.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

fun ShipmentsFragment.showPrintMultipleAwbsError(e: Exception) {
    // With a null mContext, nothing is shown.
    if (mContext != null) {
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(mContext!!, e.message)
        } else {
            Helper.showErrorMessage(mContext!!, e.stackTraceToString())
        }
    }
}
