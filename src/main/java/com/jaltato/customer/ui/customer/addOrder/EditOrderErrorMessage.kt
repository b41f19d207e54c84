/*
 * Shows the "error" field of a JSON error body as an error message; a missing field shows an empty
 * message.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

internal suspend fun editOrderErrorMessage(
    activity: AddOrderActivity,
    jObjError: JSONObject
) {
    Helper.showErrorMessage(activity, jObjError.optString("error"))
}
