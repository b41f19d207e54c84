/*
 * Shows the "error" field of a parsed error body; optString gives an empty string when that field
 * is missing.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

class ShowCustomerWalletError(
    val activity: CustomerWalletActivity,
    val jObjError: JSONObject
) {
    operator fun invoke() {
        Helper.showErrorMessage(
            activity.context,
            jObjError.optString("error")
        )
    }
}
