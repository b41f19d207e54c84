package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

/**
 * Shows the string under the JSON object's "error" key as an error message.
 */
fun FulfillmentCenterActivity.showOrderError(jObjError: JSONObject) {
    Helper.showErrorMessage(this, jObjError.optString("error"))
}
