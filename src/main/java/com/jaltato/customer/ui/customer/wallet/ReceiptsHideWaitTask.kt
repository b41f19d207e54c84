package com.jaltato.customer.ui.customer.wallet

class ReceiptsHideWaitTask(
    val activity: CustomerWalletActivity
) {
    /**
     * Runs for every completed receipts request, before its result is checked.
     */
    operator fun invoke() {
        hideWaitDialogAfterReceipts(activity)
    }
}
