/*
 * Shows an exception's message, or its full stack trace when the message is null or empty.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.utils.Helper

internal fun CustomerWalletActivity.showUploadException(e: Exception) {
    if (!e.message.isNullOrEmpty()) {
        Helper.showErrorMessage(context, e.message)
    } else {
        Helper.showErrorMessage(context, e.stackTraceToString())
    }
}
