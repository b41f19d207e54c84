package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

internal class EditInvoiceError(
    private val fragment: ShipmentsFragment,
    private val jObjError: JSONObject,
) {
    operator fun invoke() {
        // Without an "error" key, optString yields an empty message.
        fragment.mContext?.let { Helper.showErrorMessage(it, jObjError.optString("error")) }
    }
}
