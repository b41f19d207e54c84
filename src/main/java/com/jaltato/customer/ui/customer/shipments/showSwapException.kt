/*
 * Shows the exception's message, or its full stack trace when the message is null or empty, using
 * the fragment's required activity.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

internal fun ShipmentsFragment.showSwapException(e: Exception) {
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(requireActivity(), e.message)
    } else {
        Helper.showErrorMessage(requireActivity(), e.stackTraceToString())
    }
}
