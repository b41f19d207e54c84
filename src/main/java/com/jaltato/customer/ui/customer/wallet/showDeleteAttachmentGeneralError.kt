/*
 * Shows the app's generic error string resource, carrying no detail from the failure.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun showDeleteAttachmentGeneralError(activity: CustomerWalletActivity) {
    Helper.showErrorMessage(activity.context, activity.getString(R.string.error_general))
}
