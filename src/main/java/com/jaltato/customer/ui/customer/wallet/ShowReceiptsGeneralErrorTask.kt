package com.jaltato.customer.ui.customer.wallet

class ShowReceiptsGeneralErrorTask(
    val activity: CustomerWalletActivity
) {
    /**
     * Runs when a failed receipts response carries no readable error.
     */
    operator fun invoke() {
        showReceiptsGeneralError(activity)
    }
}
