/*
 * Shows the exception to the user through the fragment's context and does nothing when that
 * context is null.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

internal class GetPackagesErrorHandler(val fragment: AdminShipmentsFragment, val e: Exception) {
    fun handle() {
        fragment.mContext?.let {
            if(e.message != null && e.message!!.isNotEmpty()) {
                Helper.showErrorMessage(it, e.message)
            } else {
                // If the message is null or empty, the full stack trace text is shown instead.
                Helper.showErrorMessage(it, e.stackTraceToString())
            }
        }
    }
}
