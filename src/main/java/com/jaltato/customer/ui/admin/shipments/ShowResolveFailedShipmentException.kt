/*
 * Shows an error for resolving a failed shipment: the exception message if it is non-empty,
 * otherwise the full stack trace. Nothing is shown without a context.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

internal fun AdminShipmentsFragment.showResolveFailedShipmentException(e: Exception) {
    if (mContext != null) {
        if (e.message != null && e.message!!.length > 0) {
            Helper.showErrorMessage(mContext!!, e.message)
        } else {
            Helper.showErrorMessage(mContext!!, e.stackTraceToString())
        }
    }

}
