package com.jaltato.customer.ui.customer.wallet

class CustomerWalletActivityCallGetCustomerReceipts1_1(
    val activity: CustomerWalletActivity
) {
    /**
     * Runs for every completed receipts request, before its result is checked.
     */
    operator fun invoke() {
        hideWaitDialogAfterReceipts(activity)
    }
}
