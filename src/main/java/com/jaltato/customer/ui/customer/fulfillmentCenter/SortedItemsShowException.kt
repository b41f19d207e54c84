package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.utils.Helper

/**
 * An empty message counts as missing; the full stack trace is then shown.
 */
internal fun FulfillmentCenterActivity.sortedItemsShowException(
    e: Exception
) {
    // Falls back to the stack trace when the exception carries no message
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(context, e.message)
    }
    else
        Helper.showErrorMessage(context, e.stackTraceToString())
}
