/*
 * Error-path variant; it closes the same shared wait dialog through hideWaitDialog.
 */
package com.jaltato.customer.ui.admin.shipments

fun AdminShipmentsFragment.hideSwapWaitDialogAfterError() {
    hideWaitDialog()
}
