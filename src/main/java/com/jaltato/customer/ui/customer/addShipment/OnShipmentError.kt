/*
 * Shows the JSON "error" field, empty if absent, and clears the added sub-packages.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

internal fun AddShipmentFragment.onShipmentError(jObjError: JSONObject
) {
    context?.let { Helper.showErrorMessage(it, jObjError.optString("error")) }
    addedSubPackages.clear()
}
