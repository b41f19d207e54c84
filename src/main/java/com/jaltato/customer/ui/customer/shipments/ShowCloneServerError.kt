package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

/** Shows the server-returned error of the clone lookup. */
internal suspend fun ShipmentsFragment.showCloneServerError(jObjError: JSONObject) {
    // With no context, the error is dropped silently.
    if (mContext != null) {
        // optString yields an empty string when "error" is absent.
        Helper.showErrorMessage(mContext!!, jObjError.optString("error"))
    }
}
