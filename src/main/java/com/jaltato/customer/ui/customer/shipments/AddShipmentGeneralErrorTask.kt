/*
 * Shows the general error string, resolved through the fragment's getStringForFragment, as an
 * error message.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class AddShipmentGeneralErrorTask(private val fragment: ShipmentsFragment) {
    fun run() {
        Helper.showErrorMessage(fragment.requireContext(), fragment.getStringForFragment(R.string.error_general))
    }
}
