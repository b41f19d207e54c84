/*
 * Shows an exception to the user on the fragment's activity: its message when that is non-null and
 * non-empty, otherwise its full stack trace, so a missing message still shows something.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

internal class ShowCompanyAddressError(
    private val e: Exception,
    private val fragment: DistributorAdminAddShipmentFragment
) {
    internal operator fun invoke() {
        if (e.message?.isNotEmpty() == true) {
            Helper.showErrorMessage(
                fragment.requireActivity(),
                e.message
            )
        } else {
            Helper.showErrorMessage(
                fragment.requireActivity(),
                e.stackTraceToString()
            )
        }
    }
}
