/*
 * Shows an exception to the user as an error message.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.utils.Helper

fun showReceiptsException(activity: CustomerWalletActivity, e: java.lang.Exception) {
    // A null or empty message falls back to the full stack trace text.
    if (e.message != null && e.message!!.length > 0)
        Helper.showErrorMessage(activity.context, e.message ?: "")
    else Helper.showErrorMessage(activity.context, e.stackTraceToString())
}
