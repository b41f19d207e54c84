/*
 * Shows the error text from the JSON error body sent by the API, and does nothing when the
 * fragment has no context.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

fun showApiErrorMessage(fragment: ShipmentsFragment, jObjError: JSONObject) {
    if (fragment.mContext != null) {
        Helper.showErrorMessage(
            fragment.mContext!!,
            jObjError.optString("error")
        )
    }
}
