/*
 * Closes the edit-invoice wait dialog using the fragment's general wait-dialog hide.
 */
package com.jaltato.customer.ui.admin.shipments

fun AdminShipmentsFragment.hideEditInvoiceWaitDialog() {
    hideWaitDialog()
}
