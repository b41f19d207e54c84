/*
 * Shows the given message as an error, using the fragment's context.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

fun AdminAddShipmentFragment.showReceiverBooksError(errorMessage: String) {
    Helper.showErrorMessage(requireContext(), errorMessage)
}
