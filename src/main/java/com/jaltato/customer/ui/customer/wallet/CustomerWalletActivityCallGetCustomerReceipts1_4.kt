package com.jaltato.customer.ui.customer.wallet

class CustomerWalletActivityCallGetCustomerReceipts1_4(
    val activity: CustomerWalletActivity
) {
    /**
     * Runs when a failed receipts response carries no readable error.
     */
    operator fun invoke() {
        showReceiptsGeneralError(activity)
    }
}
