/*
 * Shows the JSON "error" field, then sets a new OTPDialog's resend button to its error state.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.ui.shared.dialogs.OTPDialog
import com.jaltato.customer.utils.Helper
import org.json.JSONObject

fun LoginActivity.showResendError(jObjError: JSONObject) {
    Helper.showErrorMessage(this, jObjError.optString("error"))
    OTPDialog(this, this).setupResendButtonError()
}
