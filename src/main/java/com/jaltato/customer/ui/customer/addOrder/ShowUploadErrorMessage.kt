/*
 * Shows the JSON object's "error" field as an error message, giving a blank message when the field
 * is absent.
 */
package com.jaltato.customer.ui.customer.addOrder

import android.content.Context

import com.jaltato.customer.utils.Helper

import org.json.JSONObject

internal fun AddOrderActivity.showUploadErrorMessage(context: Context?, jObjError: JSONObject) {
    Helper.showErrorMessage(context, jObjError.optString("error"))
}
