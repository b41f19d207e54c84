package com.jaltato.customer.ui.customer.addOrder

/**
 * Dismisses the wait dialog when create order request fails.
 */
class CreateOrderFailureHideWait(
    private val activity: AddOrderActivity
) {
    /**
     * Called on the exception path, so the wait dialog is closed there as well.
     */
    fun hide() {
        activity.hideWaitDialog()
    }
}
