/*
 * Shows the app's generic error string, resolved from the fragment's resources, as an error
 * message through Helper.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class DeleteAttachmentImageGeneralError(private val fragment: AdminAddShipmentFragment) {
    fun run() {
        Helper.showErrorMessage(fragment.context, fragment.getString(R.string.error_general))
    }
}
