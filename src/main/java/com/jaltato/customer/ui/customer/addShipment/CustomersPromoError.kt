/*
 * Reports an exception through Helper, showing its message when that is non-null and non-empty,
 * and otherwise its full stack trace.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper

suspend fun AddShipmentFragment.customersPromoError(e: java.lang.Exception) {
    if (e.message != null && e.message!!.isNotEmpty()) {
        Helper.showErrorMessage(requireActivity(), e.message)
    } else {
        Helper.showErrorMessage(requireActivity(), e.stackTraceToString())
    }
}
