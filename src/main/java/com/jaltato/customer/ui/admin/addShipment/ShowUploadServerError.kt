/*
 * Shows the "error" field of a server error body; a missing field gives an empty message.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

internal fun AdminAddShipmentFragment.showUploadServerError(jObjError: JSONObject) {

    Helper.showErrorMessage(context, jObjError.optString("error"))
}
