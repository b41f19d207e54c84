/*
 * Shows the user the text stored under the "error" key of a JSON error object.
 */
package com.jaltato.customer.utils

import com.jaltato.customer.utils.Helper.Companion.showErrorMessage

import org.json.JSONObject

internal fun showTrackOrderError(activity : JaltaToActivity ,  jObjError: JSONObject) {
 showErrorMessage(activity, jObjError.optString("error"))
}
