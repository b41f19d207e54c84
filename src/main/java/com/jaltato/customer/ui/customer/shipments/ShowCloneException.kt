package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

/** Shows the exception message of the clone lookup, or its stack trace when the message is empty. */
internal suspend fun ShipmentsFragment.showCloneException(e: Exception) {
    if (mContext != null) {
        // A null or empty message falls back to the stack trace, so the shown text is never empty.
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(mContext!!, e.message)
        } else {
            Helper.showErrorMessage(mContext!!, e.stackTraceToString())
        }
    }
}
