/*
 * Shows the "error" field of a JSON error body, either as a fragment extension or through the
 * callable `EditInvoiceError` object. Nothing shows when `mContext` is null.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

fun ShipmentsFragment.editInvoiceError(jObjError: JSONObject) {
  mContext?.let { Helper.showErrorMessage(it, jObjError.optString("error")) }
}

internal class EditInvoiceError(
    private val fragment: ShipmentsFragment,
    private val jObjError: JSONObject,
) {
    operator fun invoke() {
        fragment.mContext?.let { Helper.showErrorMessage(it, jObjError.optString("error")) }
    }
}
