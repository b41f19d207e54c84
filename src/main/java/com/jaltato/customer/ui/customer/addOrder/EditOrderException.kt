/*
 * Reports an order-edit exception to the user as an error message through Helper.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.utils.Helper

internal suspend fun editOrderException(
    e: Exception,
    activity: AddOrderActivity
) {
    // A null or empty message falls back to the full stack trace text.
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(activity, e.message)
    } else {
        Helper.showErrorMessage(activity, e.stackTraceToString())
    }
}
