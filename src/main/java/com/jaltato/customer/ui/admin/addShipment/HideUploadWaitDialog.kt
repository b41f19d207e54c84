/*
 * Dismisses the upload wait dialog through the fragment's shared hideWaitDialog.
 */
package com.jaltato.customer.ui.admin.addShipment

internal fun AdminAddShipmentFragment.hideUploadWaitDialog() {

    hideWaitDialog()
}
