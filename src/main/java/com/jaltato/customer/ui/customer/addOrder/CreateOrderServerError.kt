package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

/**
 * Displays an error message from server error response.
 */
class CreateOrderServerError(
    private val activity: AddOrderActivity,
    private val jObjError: JSONObject
) {
    fun show() {
        // optString gives an empty string, not an exception, when the "error" key is missing.
        Helper.showErrorMessage(activity, jObjError.optString("error"))
    }
}
