/*
 * Shows the "error" field of a JSON error body as an error message.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

internal fun CustomerWalletActivity.showUploadError(errorJson: JSONObject) {
    Helper.showErrorMessage(context, errorJson.optString("error"))
}
