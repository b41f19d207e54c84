/*
 * Shows the JSON "error" field as a message, but only while the fragment has a context.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

fun AdminShipmentsFragment.showEditInvoiceError(jObjError: JSONObject) {
    if (mContext != null) {
        Helper.showErrorMessage(mContext!!, jObjError.optString("error"))
    }
}
