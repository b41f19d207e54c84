package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.TapChargeRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Runs the charge and reports the outcome on the main thread; any exception from the call or the
 * callbacks ends in the exception message.
 */
internal suspend fun CustomerWalletActivity.runTapCharge(token: String) {
    try {
        val response = ApiAdapter.getApiClient().chargeTap(
            TapChargeRequestBody(
                token = token,

                amount = selectedReceipt?.amount,
                receiptId = selectedReceipt?.id,
                customer = selectedTapCustomer
            )
        )
        // Fires before the outcome is checked, so success, error and failure paths all get it.
        withContext(Dispatchers.Main) { hideWaitDialog() }
        if (response != null && response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { triggerRefresh() }
            return
        }
        try {
            // A null response or error body makes !! throw; the catch below absorbs it and the
            // generic failure follows.
            val errorJson = JSONObject(response?.errorBody()!!.string())
            withContext(Dispatchers.Main) { Helper.showErrorMessage(context, errorJson.optString("error")) }
            return
        } catch (ignored: Exception) {
            // Unreadable error body: fall back to the generic failure message
        }
        withContext(Dispatchers.Main) { Helper.showErrorMessage(context, getString(R.string.error_general)) }
    } catch (e: Exception) {
        hideWaitDialog()
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { Helper.showErrorMessage(context, e.message ?: e.toString()) }
    }
}
