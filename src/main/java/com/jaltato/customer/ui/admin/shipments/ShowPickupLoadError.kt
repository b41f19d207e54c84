package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

/**
 * Show error message returned when fetching the shipment for a pickup package
 */
internal suspend fun AdminShipmentsFragment.showPickupLoadError(jObjError: JSONObject) {
    if (mContext != null) {
        // optString does not throw when the error key is missing.
        Helper.showErrorMessage(mContext!!, jObjError.optString("error"))
    }
}
