/*
 * Shows the text under the JSON object's "error" key as an error message.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

internal fun FulfillmentCenterActivity.sortedItemsShowErrorFromJson(jObjError: JSONObject) {
    Helper.showErrorMessage(context, jObjError.optString("error"))
}
