/*
 * Hands off to the fragment to dismiss its wait dialog when run.
 */
package com.jaltato.customer.ui.admin.addShipment

class DeleteAttachmentImageHideWaitDialog(private val fragment: AdminAddShipmentFragment) {
    fun run() {
        fragment.hideWaitDialog()
    }
}
