/*
 * Shows a caught exception on the fragment's activity. It uses the message when that is non-null
 * and non-empty, and falls back to the full stack trace text otherwise.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

internal class ShowEditShipmentException(private val e: Exception, private val fragment: AdminAddShipmentFragment) {
    fun run() {
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(fragment.requireActivity(), e.message)
        } else {
            Helper.showErrorMessage(fragment.requireActivity(), e.stackTraceToString())
        }
    }
}
