/*
 * Pulls the "error" field out of a failed address-book search's JSON error body.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.R
import com.jaltato.customer.data.model.AddressBook
import org.json.JSONObject
import retrofit2.Response

/**
 * Returns the error message from a failed `Response<List<AddressBook>>`
 */
suspend fun AdminAddShipmentFragment.searchReceiverErrorMessage(response: Response<List<AddressBook>>) = try {
    JSONObject(response.errorBody()!!.string())
        .optString("error")
} catch (e: Exception) {
    // A null body, an unreadable body or non-JSON text all fall back to the general error string.
    getStringForFragment(R.string.error_general)
}
