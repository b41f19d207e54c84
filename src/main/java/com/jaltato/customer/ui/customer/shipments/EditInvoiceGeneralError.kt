package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun ShipmentsFragment.editInvoiceGeneralError() {
  // Generic fallback with no server detail; throws if the fragment is detached.
  Helper.showErrorMessage(requireContext(), getString(R.string.error_general))
}
