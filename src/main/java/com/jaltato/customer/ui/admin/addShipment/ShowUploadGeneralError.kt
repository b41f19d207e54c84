/*
 * Shows the generic error string from resources as the upload error message.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun AdminAddShipmentFragment.showUploadGeneralError() {

    Helper.showErrorMessage(context, this.getString(R.string.error_general))
}
