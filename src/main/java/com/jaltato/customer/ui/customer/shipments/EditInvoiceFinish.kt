/*
 * Hides the wait dialog when an invoice edit finishes, as `editInvoiceDone` does.
 */
package com.jaltato.customer.ui.customer.shipments

fun ShipmentsFragment.editInvoiceFinish() {
  hideWaitDialog()
}
