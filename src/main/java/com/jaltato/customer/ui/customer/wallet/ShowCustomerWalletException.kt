/*
 * Shows an exception to the user as its message, or as its full stack trace when there is no
 * usable message.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.utils.Helper

class ShowCustomerWalletException(
    val e: Exception,
    val activity: CustomerWalletActivity
) {
    operator fun invoke() {
        // A null message and an empty message both fall back to the stack trace text.
        if (e.message != null) {
            if (e.message!!.length > 0)
                Helper.showErrorMessage(
                    activity.context,
                    e.message
                )
            else
                Helper.showErrorMessage(
                    activity.context,
                    e.stackTraceToString()
                )
        } else
            Helper.showErrorMessage(
                activity.context,
                e.stackTraceToString()
            )
    }
}
