/*
 * Shows the JSON body's error field as a message; a missing key yields empty text.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

fun showReceiptsError(activity: CustomerWalletActivity, jObjError: JSONObject) {
    Helper.showErrorMessage(activity.context, jObjError.optString("error"))
}
