/*
 * Shows the app's general error string, used when no specific server message can be read.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class ShowCustomerWalletGeneralError(
    val activity: CustomerWalletActivity
) {
    operator fun invoke() {
        Helper.showErrorMessage(
            activity.context,
            activity.getString(R.string.error_general)
        )
    }
}
