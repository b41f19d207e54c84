/*
 * Shows a failed parcel type load as an error message, and falls back to the stack trace text when
 * the message is null or empty.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper
import kotlin.stackTraceToString

internal fun AddShipmentFragment.showParcelTypesError(e: Exception) {
    if (e.message != null && e.message!!.isNotEmpty())
        Helper.showErrorMessage(requireActivity(), e.message)
    else
        Helper.showErrorMessage(
            requireActivity(),
            e.stackTraceToString()
        )
}
