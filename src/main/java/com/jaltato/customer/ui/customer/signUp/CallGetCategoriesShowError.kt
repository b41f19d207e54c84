/*
 * Shows the JSON error body's "error" field to the user; a missing field gives an empty string.
 */
package com.jaltato.customer.ui.customer.signUp

import androidx.annotation.UiThread
import com.jaltato.customer.utils.Helper
import org.json.JSONObject

@UiThread
suspend fun SignUpActivity.callGetCategoriesShowError(jObjError: JSONObject) {
    Helper.showErrorMessage(this, jObjError.optString("error"))
}
