/*
 * Shows the error_general string resource as an error message.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun CustomerWalletActivity.showUploadGeneralError() {
    Helper.showErrorMessage(context, getString(R.string.error_general))
}
