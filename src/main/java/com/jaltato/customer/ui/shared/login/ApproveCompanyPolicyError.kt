/*
 * Shows the server's "error" field from a JSON error object on this activity.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

internal fun LoginActivity.showApproveCompanyPolicyError(jObjError: JSONObject) {
    Helper.showErrorMessage(this, jObjError.optString("error"))
}
