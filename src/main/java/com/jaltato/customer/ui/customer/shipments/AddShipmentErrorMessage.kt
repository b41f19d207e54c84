/*
 * Shows an exception as an error on the fragment's activity: its message when that is non-empty,
 * otherwise its stack trace.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

class AddShipmentErrorMessage(private val e: Exception, private val fragment: ShipmentsFragment) {
    fun run() {
        if (e.message != null) {
            if (e.message!!.isNotEmpty())
                Helper.showErrorMessage(fragment.requireActivity(), e.message)
            else
                Helper.showErrorMessage(fragment.requireActivity(), e.stackTraceToString())
        } else {
            // A null message also falls back to the stack trace.
            Helper.showErrorMessage(fragment.requireActivity(), e.stackTraceToString())
        }
    }
}
