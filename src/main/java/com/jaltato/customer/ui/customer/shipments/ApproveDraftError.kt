/*
 * Shows an approve-draft failure as the exception message, or as its stack trace when the message
 * is null or empty. Nothing is shown when mContext is null.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

suspend fun ShipmentsFragment.approveDraftError(e: Exception) {
    mContext?.let {
        if (e.message != null && e.message!!.isNotEmpty())
            Helper.showErrorMessage(it, e.message)
        else
            Helper.showErrorMessage(it, e.stackTraceToString())
    }
}
