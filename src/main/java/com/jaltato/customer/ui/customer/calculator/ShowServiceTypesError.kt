/*
 * Shows the exception's message as an error, or its stack trace when the message is null or empty.
 */
package com.jaltato.customer.ui.customer.calculator

import com.jaltato.customer.utils.Helper

internal fun CalculatorActivity.showServiceTypesError(e: Exception) {
    if (!e.message.isNullOrEmpty()) {
        Helper.showErrorMessage(context, e.message)
    } else {
        Helper.showErrorMessage(context, e.stackTraceToString())
    }
}
