/*
 * Shows an exception's message as an error, or its full stack trace when the message is null or
 * empty.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper

fun AddShipmentFragment.showVillagesError(e: Exception) {
    if (e.message != null && e.message!!.isNotEmpty())
        e.message?.let { Helper.showErrorMessage(requireActivity(), it) }
    else
        Helper.showErrorMessage(
            requireActivity(),
            e.stackTraceToString()
        )
}
