/*
 * Displays a village-search exception through the fragment's activity, falling back from a null or
 * empty message to the stack trace.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

internal fun showVillageError(e: java.lang.Exception, fragment: DistributorAdminAddShipmentFragment) {
    if (e.message != null && e.message!!.isNotEmpty())
        Helper.showErrorMessage(fragment.requireActivity(), e.message)
    else Helper.showErrorMessage(fragment.requireActivity(), e.stackTraceToString())
}
