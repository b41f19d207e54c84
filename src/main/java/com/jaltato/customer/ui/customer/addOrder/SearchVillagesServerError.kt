/*
 * Shows the "error" field of a server's JSON error body. optString gives an empty string if that
 * key is absent.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

class SearchVillagesServerError(
    private val activity: AddOrderActivity,
    private val jObjError: JSONObject
) {
    operator fun invoke() {
        Helper.showErrorMessage(activity, jObjError.optString("error"))
    }
}
