/*
 * Hides the activity's wait dialog, exactly as the success-path counterpart does.
 */
package com.jaltato.customer.ui.customer.wallet

fun hideWaitDialogAfterReceiptsError(activity: CustomerWalletActivity) {
    activity.hideWaitDialog()
}
