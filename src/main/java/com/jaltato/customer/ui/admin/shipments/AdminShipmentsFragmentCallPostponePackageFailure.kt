/*
 * Shows the exception's message as an error, or its full stack trace when the message is null or
 * empty.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

fun AdminShipmentsFragment.callPostponePackageFailure(e: Exception) {
    if (!e.message.isNullOrEmpty()) {
        Helper.showErrorMessage(requireContext(), e.message!!)
    } else {
        Helper.showErrorMessage(requireContext(), e.stackTraceToString())
    }
}
