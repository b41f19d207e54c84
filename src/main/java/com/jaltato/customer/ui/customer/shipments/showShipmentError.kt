/*
 * Reports a shipment exception through Helper, and does nothing when the fragment's mContext is
 * null.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

fun showShipmentError(fragment: ShipmentsFragment, e: Exception) {
    if (fragment.mContext != null) {
        // The stack trace stands in for a null or empty message.
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(
                fragment.mContext!!,
                e.message
            )
        } else {
            Helper.showErrorMessage(
                fragment.mContext!!,
                e.stackTraceToString()
            )
        }
    }
}
