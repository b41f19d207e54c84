/*
 * Searches the sender address book with an optional phrase and passes the result to the fragment's
 * UI, switching to the main thread before any view work. When the response succeeds and has a
 * body, its data goes to showSenderAddresses with the given adapter. An error response shows the
 * body's "error" field. A thrown exception is logged and passed to showSenderAddressError.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AddShipmentFragment.searchSenderAddressesRequest(searchPhrase: String?, adapter: SenderAddressesListAdapter) {
    try {
        val response = ApiAdapter.getApiClient().getSenderAddressBooks(search = searchPhrase)

        if (response.isSuccessful && response.body() != null) {
            // Gives null instead of throwing when data is not an ArrayList, and
            // showSenderAddresses receives that null.
            val data = response.body()!!.data as? ArrayList<AddressBook>

            withContext(Dispatchers.Main) {
                showSenderAddresses(data, adapter)
            }

        } else {
            try {
                // A null error body or text that is not JSON throws here, so the general error
                // message is shown instead.
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(
                        requireContext(),
                        jObjError.optString("error")
                    )
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(
                        requireContext(),
                        getStringForFragment(R.string.error_general)
                    )
                }
            }
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            showSenderAddressError(e)
        }

    }
}
