/*
 * Shows an exception's message as an error, or its stack trace when the message is null or empty.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

suspend fun AdminAddShipmentFragment.showVillagesError(e: Exception) = if (e.message?.isNotEmpty() == true) {
    Helper.showErrorMessage(requireActivity(), e.message)
} else {
    Helper.showErrorMessage(requireActivity(), e.stackTraceToString())
}
