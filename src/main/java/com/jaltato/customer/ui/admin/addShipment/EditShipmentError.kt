/*
 * Reports a failed shipment edit with the exception message, or with the stack trace when that
 * message is null or empty.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

internal fun DistributorAdminAddShipmentFragment.showEditShipmentError(e: Exception) {
    if (e.message?.isNotEmpty() == true) {
        Helper.showErrorMessage(requireActivity(), e.message)
    } else {
        Helper.showErrorMessage(requireActivity(), e.stackTraceToString())
    }
}
