/*
 * Ends an invoice edit by hiding the wait dialog.
 */
package com.jaltato.customer.ui.customer.shipments

fun ShipmentsFragment.editInvoiceDone() {
  hideWaitDialog()
}
