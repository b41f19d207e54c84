/*
 * Shows a pricing-lists loading failure as an error message, falling back to the stack trace if
 * the message is null or empty; skipped while mContext is null.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.utils.Helper

internal fun AdminUsersFragment.handleGetPricingListsError(e: Exception) {
    mContext?.run {
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(this, e.message)
        } else {
            Helper.showErrorMessage(this, e.stackTraceToString())
        }
    }
}
