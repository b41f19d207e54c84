/*
 * Reports a payment-types failure through Helper.showErrorMessage. A null or empty exception
 * message fails the check, so the full stack trace is shown instead.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

internal fun AdminAddShipmentFragment.showPaymentTypesError(e: Exception) {
    if (e.message?.isNotEmpty() == true) {
        Helper.showErrorMessage(
            requireActivity(),
            e.message
        )
    } else {
        Helper.showErrorMessage(
            requireActivity(),
            e.stackTraceToString()
        )
    }
}
