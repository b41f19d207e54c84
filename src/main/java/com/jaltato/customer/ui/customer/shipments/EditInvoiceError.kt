package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

fun ShipmentsFragment.editInvoiceError(jObjError: JSONObject) {
  // A missing "error" key gives an empty message instead of throwing.
  Helper.showErrorMessage(requireContext(), jObjError.optString("error"))
}
