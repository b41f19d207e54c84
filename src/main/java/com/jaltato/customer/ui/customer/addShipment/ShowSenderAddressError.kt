/*
 * Shows an exception's message on the host activity, falling back to its stack trace when the
 * message is null or empty.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper

internal fun AddShipmentFragment.showSenderAddressError(e: Exception) {
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(requireActivity(), e.message)
    } else {
        Helper.showErrorMessage(requireActivity(), e.stackTraceToString())
    }
}
