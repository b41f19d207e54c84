/*
 * Hides the wait dialog by delegating to the given activity.
 */
package com.jaltato.customer.ui.customer.wallet

fun hideWaitDialogAfterReceipts(activity: CustomerWalletActivity) {
    activity.hideWaitDialog()
}
