package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

/**
 * Handles successful order creation: navigates back and displays success message.
 */
class CreateOrderSuccess(
    private val activity: AddOrderActivity
) {
    fun show() {
        // Leaves the add-order screen first; the success message still uses this activity as its
        // context.
        activity.onBackPressed()
        Helper.showSuccessMessage(activity, activity.getString(R.string.success_order_added))
    }
}
