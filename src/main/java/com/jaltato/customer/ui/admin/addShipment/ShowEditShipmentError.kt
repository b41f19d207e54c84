/*
 * Shows the server's "error" field to the user, then clears the fragment's added sub-packages.
 * optString does not throw if the key is absent.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

internal class ShowEditShipmentError(private val fragment: AdminAddShipmentFragment, private val jObjError: JSONObject) {
    fun run() {
        Helper.showErrorMessage(fragment.requireContext(), jObjError.optString("error"))
        fragment.addedSubPackages.clear()
    }
}
