/*
 * Posts a new shipment through the admin API and turns the outcome into one user message on the
 * main thread. The function must run in a coroutine. A successful response with a body goes to
 * showCreateShipmentSuccess, and a JSON error body goes to Helper.showErrorFromJSON. Anything else
 * gets a generic error, and thrown exceptions are logged and passed to showCreateShipmentError.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.utils.Helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

internal suspend fun DistributorAdminAddShipmentFragment.sendShipment(body: AddShipmentRequestBody) {
    try {
        val response = ApiAdapter.adminApiClient.addShipment(body)

        // The wait dialog is hidden before any response branch runs.
        withContext(Dispatchers.Main) { hideWaitDialog() }

        // A successful status with a null body does not count as success and falls through to the
        // error handling.
        if (response.isSuccessful && response.body() != null) {
            val message =
                if (Helper.getCompanyId() == 279L)
                    getStringForFragment(R.string.success_package_added_yaqout)
                else
                    getStringForFragment(R.string.success_package_added)

            withContext(Dispatchers.Main) { showCreateShipmentSuccess(message) }
            return
        }

        // If errorBody is null or its text is not valid JSON, the exception is swallowed and the
        // generic message below is shown.
        try {
            val errorJson = JSONObject(response.errorBody()!!.string())
            withContext(Dispatchers.Main) { Helper.showErrorFromJSON(requireContext(), errorJson) }
            return
        } catch (e: Exception) { /* fallthrough */ }

        withContext(Dispatchers.Main) { Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_an_error_occured)) }

    } catch (e: Exception) {
        // The dialog is hidden here as well, since addShipment can throw before the earlier hide
        // has run.
        withContext(Dispatchers.Main) { hideWaitDialog() }

        // A new Throwable records the stack at this call site next to the caught exception.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { showCreateShipmentError(e) }
    }
}
