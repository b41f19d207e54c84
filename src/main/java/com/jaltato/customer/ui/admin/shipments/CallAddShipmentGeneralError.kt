/*
 * Shows the general error string from the fragment's resources as an error message on its context.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal class CallAddShipmentGeneralError(private val fragment: AdminShipmentsFragment) {

    fun run() {
        Helper.showErrorMessage(
            fragment.requireContext(),
            fragment.getStringForFragment(R.string.error_general)
        )
    }
}
