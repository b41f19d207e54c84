/*
 * Shows the generic error string, resolved through the fragment, using requireContext, which
 * throws if the fragment is not attached.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class ShowGeneralErrorAction(private val fragment: AdminShipmentsFragment) {

    suspend fun run() {
        Helper.showErrorMessage(
            fragment.requireContext(),
            fragment.getStringForFragment(R.string.error_general)
        )
    }
}
