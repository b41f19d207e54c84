/*
 * Shows the "error" field of a JSON error; optString does not throw if that key is absent.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

fun AdminShipmentsFragment.showSwapError(jObjError: JSONObject) {
    Helper.showErrorMessage(
        requireContext(),
        jObjError.optString("error"),
    )
}
