package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun ShipmentsFragment.editInvoiceSuccess() {
  val successMessage = getString(R.string.operation_completed_successfully)
  // requireContext throws if the fragment is detached; there is no mContext null check here.
  Helper.showSuccessMessage(requireContext(), successMessage)
}
