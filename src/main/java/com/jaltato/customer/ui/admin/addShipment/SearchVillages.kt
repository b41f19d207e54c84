/*
 * Queries the API for villages matching a phrase and hands every outcome to UI helpers on the main
 * thread. Results go to the tagged dropdown, error bodies to showVillagesResponseError, and thrown
 * exceptions to showVillagesError after the loading state is hidden.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AdminAddShipmentFragment.searchVillages(searchPhrase: String, tag: DropdownTag) {
    try {
        // The receiving-point filter is sent as true when delivering to a receiving point, and as
        // null otherwise.
        val getVillagesResponse = ApiAdapter.getApiClient().getVillages(
            search = searchPhrase,
            isReceivingPoint
 = if (isDeliverToReceivingPoint) true else null
        )

        if (getVillagesResponse.isSuccessful && getVillagesResponse.body() != null) {
            val data = getVillagesResponse.body()!!
            withContext(Dispatchers.Main) {
                updateVillagesDropdown(tag, data)
            }
        } else {
            try {
                val message = JSONObject(getVillagesResponse.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    showVillagesResponseError(message)
                }
            } catch (e: Exception) {
                // Reached when the error body is null or not valid JSON.
                withContext(Dispatchers.Main) {
                    showVillagesFailure()
                }
            }
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            hideVillagesLoading()
        }
        // Throwable().stackTraceToString() records this call site's stack alongside the caught
        // exception.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            showVillagesError(e)
        }
    }
}
