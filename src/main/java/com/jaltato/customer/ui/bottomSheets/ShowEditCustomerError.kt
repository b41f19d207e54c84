/*
 * Reports a failed customer edit the same way: the message if present, else the stack trace, and
 * only while a context exists.
 */
package com.jaltato.customer.ui.bottomSheets

import com.jaltato.customer.utils.Helper

internal fun CreateCustomerBottomSheet.showEditCustomerError(e: Exception) {
    if (context != null) {
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(requireContext(), e.message)
        } else {
            Helper.showErrorMessage(requireContext(), e.stackTraceToString())
        }
    }
}
