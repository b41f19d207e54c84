/*
 * Shows an invoice-edit exception as an error message; requireContext throws if the fragment is
 * detached.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

fun showEditInvoiceError(e: Exception, fragment: ShipmentsFragment){
    // A null or empty message falls back to the full stack trace.
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(
            fragment.requireContext(),
            e.message
        )
    } else {
        Helper.showErrorMessage(
            fragment.requireContext(),
            e.stackTraceToString()
        )
    }
}
