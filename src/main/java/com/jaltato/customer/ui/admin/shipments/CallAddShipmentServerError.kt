/*
 * Shows the "error" field of the server's JSON error object; optString avoids throwing when that
 * key is missing.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

internal class CallAddShipmentServerError(
    private val fragment: AdminShipmentsFragment,
    private val jObjError: JSONObject
) {

    fun run() {
        Helper.showErrorMessage(fragment.requireContext(), jObjError.optString("error"))
    }
}
