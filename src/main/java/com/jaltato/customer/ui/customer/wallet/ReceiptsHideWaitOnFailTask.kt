package com.jaltato.customer.ui.customer.wallet

class ReceiptsHideWaitOnFailTask(
    val activity: CustomerWalletActivity
) {
    /**
     * Runs when the receipts request itself fails, before the exception is shown.
     */
    operator fun invoke() {
        hideWaitDialogAfterReceiptsError(activity)
    }
}
