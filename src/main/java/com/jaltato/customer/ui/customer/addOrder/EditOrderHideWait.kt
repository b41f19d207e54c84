package com.jaltato.customer.ui.customer.addOrder

/**
 * Dismisses the wait dialog in the edit order flow.
 */
class EditOrderHideWait(
    private val activity: AddOrderActivity
) {
    /**
     * Edit-flow counterpart of CreateOrderHideWait, which the create flow calls on
     * Dispatchers.Main.
     */
    fun hide() {
        activity.hideWaitDialog()
    }
}

internal suspend fun editOrderHideWait(activity: AddOrderActivity) {
    // Only dismisses the wait dialog and shows no message either way.
    activity.hideWaitDialog()
}
