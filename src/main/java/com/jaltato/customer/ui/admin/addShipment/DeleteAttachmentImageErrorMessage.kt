/*
 * Shows, through Helper, the text under the error key of a JSON error body; with optString, a
 * missing key does not throw.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

class DeleteAttachmentImageErrorMessage(
    private val fragment: AdminAddShipmentFragment,
    private val jObjError: JSONObject
) {
    fun run() {
        Helper.showErrorMessage(
            fragment.context,
            jObjError.optString("error")
        )
    }
}
