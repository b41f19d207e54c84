/*
 * Shows an exception to the user while a context is set, using its message, or its stack trace
 * when the message is null or empty.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

/**
 * Show shipment fetch error message
 */
internal suspend fun AdminShipmentsFragment.showShipmentFetchError(ex: Exception) {
    if (mContext != null) {
        if (ex.message != null && ex.message!!.isNotEmpty()) {
            Helper.showErrorMessage(mContext!!, ex.message)
        } else {
            Helper.showErrorMessage(mContext!!, ex.stackTraceToString())
        }
    }
}
