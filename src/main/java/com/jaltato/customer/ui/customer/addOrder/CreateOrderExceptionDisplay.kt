package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.utils.Helper

/**
 * Displays the exception error message.
 * Does NOT log — CreateOrderRequest remains responsible for logging.
 */
class CreateOrderExceptionDisplay(
    private val e: Exception,
    private val activity: AddOrderActivity
) {

    fun show() {
        // Like the upload display: a null or empty message falls back to the stack trace.
        if (e.message?.isNotEmpty() == true) {
            Helper.showErrorMessage(activity, e.message)
        } else {
            Helper.showErrorMessage(activity, e.stackTraceToString())
        }
    }

}
