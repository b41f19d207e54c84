/*
 * Shows the error text from a failed clone response as an error message, but only while mContext
 * is set.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

/**
 * Action for showCloneErrorMessage flow in AdminShipmentsFragment
 */
fun AdminShipmentsFragment.showCloneErrorMessage(jObjError: JSONObject) {
    mContext?.let {
        Helper.showErrorMessage(it, jObjError.optString("error"))
    }
}
