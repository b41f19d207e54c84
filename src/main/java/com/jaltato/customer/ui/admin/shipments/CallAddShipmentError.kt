/*
 * Shows an add-shipment exception as an error on the fragment's activity.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

internal class CallAddShipmentError(
    private val e: Exception,
    private val fragment: AdminShipmentsFragment
) {

    fun run() {
        // A null or empty message falls back to the stack trace; requireActivity throws if the
        // fragment is detached.
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(fragment.requireActivity(), e.message)
        } else {
            Helper.showErrorMessage(fragment.requireActivity(), e.stackTraceToString())
        }
    }
}
