/*
 * Shows the "error" field of a server error object; optString gives an empty message, not an
 * exception, if the key is absent.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

fun ShipmentsFragment.showJsonError(jObjError: JSONObject) {
    if (mContext != null)
        Helper.showErrorMessage(mContext!!, jObjError.optString("error"))
}
