/*
 * Shows a thrown exception as an error message, using its stack trace when the message is null or
 * empty, and shows nothing when the fragment has no context.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

internal fun showDeleteException(fragment: AdminShipmentsFragment, e: Exception) {
    if (fragment.mContext != null) {
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(fragment.mContext!!, e.message)
        } else {
            Helper.showErrorMessage(fragment.mContext!!, e.stackTraceToString())
        }
    }
}
