/*
 * Shows an exception as an error message; nothing is shown when mContext is null.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

fun AdminShipmentsFragment.showPickupException(e: Exception) {

    mContext?.let {
        // An empty or null message falls back to the full stack trace text.
        if (e.message != null && e.message!!.isNotEmpty()){
            Helper.showErrorMessage(
                it,
                e.message

            )
        }else{
            Helper.showErrorMessage(
                it,
                e.stackTraceToString()

            )
        }
    }
}
