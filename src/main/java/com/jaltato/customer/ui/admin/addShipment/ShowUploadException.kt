/*
 * Shows an upload exception to the user, using its message when non-empty and otherwise its stack
 * trace.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

internal fun AdminAddShipmentFragment.showUploadException(e: Exception) {

    if (e.message != null && e.message!!.isNotEmpty())
        Helper.showErrorMessage(context, e.message)
    else
        Helper.showErrorMessage(context, e.stackTraceToString())
}
