/*
 * Shows a failed shelves request to the user as an error message.
 */
package com.jaltato.customer.ui.shared.dialogs

import com.jaltato.customer.utils.Helper

internal fun AdminChangePackageStatusDialog.showHubShelvesError(e: Exception) {
    // A null or empty message falls back to the full stack trace text.
    if (e.message?.isNotEmpty() == true)
        Helper.showErrorMessage(context, e.message)
    else
        Helper.showErrorMessage(context, e.stackTraceToString())
}
