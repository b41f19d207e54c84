/*
 * Shows an exception from loading hubs as an error message, using the stack trace when the message
 * is null or empty.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

/**
 * Action for getHubsError flow in AdminShipmentsFragment
 */
fun AdminShipmentsFragment.showGetHubsError(e: Exception) {
    mContext?.let {
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(it, e.message)
        } else {
            Helper.showErrorMessage(it, e.stackTraceToString())
        }
    }
}
