/*
 * Reports a failed hubs request through Helper.showErrorMessage, using the stack trace when the
 * message is null or empty; shows nothing without mContext.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.utils.Helper

internal fun AdminUsersFragment.handleGetHubsError(e: Exception) {
    mContext?.run {
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(this, e.message)
        } else {
            Helper.showErrorMessage(this, e.stackTraceToString())
        }
    }
}
