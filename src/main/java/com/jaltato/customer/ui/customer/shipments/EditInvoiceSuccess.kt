package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun ShipmentsFragment.editInvoiceSuccess() {
  val successMessage = getString(R.string.operation_completed_successfully)
  // Nothing shows when the fragment is detached and mContext is null.
  mContext?.let { Helper.showSuccessMessage(it, successMessage) }
}
