/*
 * Closes the wait dialog, then shows the exception message, or its stack trace when the message is
 * null or empty.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

fun AdminAddShipmentFragment.showReceiverBooksFailure(e: Exception) {
    hideWaitDialog()

    val errorMessage = e.message?.ifEmpty { null } ?: e.stackTraceToString()

    Helper.showErrorMessage(requireActivity(), errorMessage)
}
