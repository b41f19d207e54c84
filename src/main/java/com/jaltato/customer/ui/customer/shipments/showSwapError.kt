/*
 * Shows the JSON `error` field as an error message and does nothing when mContext is null.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

internal fun ShipmentsFragment.showSwapError(jObjError: JSONObject) {
    mContext?.let { Helper.showErrorMessage(it, jObjError.optString("error")) }
}
