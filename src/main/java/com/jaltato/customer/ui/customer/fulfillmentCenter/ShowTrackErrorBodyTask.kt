/*
 * Shows the "error" field of a parsed JSON error body; if the field is missing, optString returns
 * a default instead of throwing.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

class ShowTrackErrorBodyTask(
    private val activity: FulfillmentCenterActivity,
    private val jObjError: JSONObject
) {
    suspend fun run() {
        Helper.showErrorMessage(activity,  jObjError.optString("error"))

    }
}
