package com.jaltato.customer.ui.customer.addOrder

/**
 * Dismisses the wait dialog after create fulfillment order request completes.
 */
class CreateOrderHideWait(
    private val activity: AddOrderActivity
) {
    /**
     * Called on the main thread right after the request returns, before success or error handling.
     */
    fun hide() {
        activity.hideWaitDialog()
    }
}
