/*
 * Shows an exception to the user as its message if that is non-empty, or as its full stack trace
 * otherwise.
 */
package com.jaltato.customer.ui.customer.addOrder

import android.content.Context

import com.jaltato.customer.utils.Helper

internal fun AddOrderActivity.showDeleteException(context: Context?, e: Exception) {
    // A null message fails the == true check as well, so it also falls through to the stack trace.
    if (e.message?.isNotEmpty() == true) Helper.showErrorMessage(context, e.message)
    else Helper.showErrorMessage(context, e.stackTraceToString())
}
