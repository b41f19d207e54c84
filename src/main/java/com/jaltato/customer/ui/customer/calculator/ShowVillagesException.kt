/*
 * Shows an exception's message, falling back to its full stack trace when the message is null or
 * empty.
 */
package com.jaltato.customer.ui.customer.calculator

import com.jaltato.customer.utils.Helper

fun CalculatorActivity.showVillagesException(e: Exception){
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(context, e.message)
    } else {
        Helper.showErrorMessage(context, e.stackTraceToString())
    }
}
