/*
 * Only hides the fragment's wait dialog.
 */
package com.jaltato.customer.ui.admin.shipments

internal fun hideWaitDialogAfterEditInvoice(fragment: AdminShipmentsFragment) {
    fragment.hideWaitDialog()
}
