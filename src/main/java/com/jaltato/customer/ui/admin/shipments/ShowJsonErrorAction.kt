/*
 * Shows the "error" field of an API error body when mContext is non-null; optString does not throw
 * if that field is missing.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

class ShowJsonErrorAction(private val fragment: AdminShipmentsFragment, private val jObjError: JSONObject) {


    suspend fun run() {
        fragment.mContext?.let {
            Helper.showErrorMessage(
                it,
                jObjError.optString("error")
            )
        }
    }
}
