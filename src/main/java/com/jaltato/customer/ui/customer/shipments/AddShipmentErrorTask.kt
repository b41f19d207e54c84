/*
 * Shows the "error" field of a JSON error object as an error message on the fragment's context.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

class AddShipmentErrorTask(private val fragment: ShipmentsFragment, private val jObjError: JSONObject) {
    fun run() {
        Helper.showErrorMessage(fragment.requireContext(), jObjError.optString("error"))
    }
}
