package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

/**
 * Displays a general error message when server error parsing fails.
 */
class CreateOrderGeneralError(
    private val activity: AddOrderActivity
) {
    fun show() {
        // Used when the error body is missing or is not valid JSON.
        Helper.showErrorMessage(activity, activity.getString(R.string.error_general))
    }
}
