package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.EditInvoiceNumberRequestBody
import com.jaltato.customer.utils.Helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Only the UI steps switch to the main thread. The API call runs on whatever dispatcher the caller
 * uses.
 */
suspend fun editInvoiceCoroutine(packageId : Long, newInvoiceNumber: String, fragment: ShipmentsFragment) {
    try {
        val response = ApiAdapter.apiClient.editInvoiceNumber(
            packageId, EditInvoiceNumberRequestBody(
                newInvoiceNumber
            )
        )

        // editInvoiceDone runs once any response arrives, whether it succeeded or not, and before
        // the branch below.
        withContext(Dispatchers.Main) {
            fragment.editInvoiceDone()
        }

        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) {
               fragment.editInvoiceSuccess()
            }
        } else {
            val errMsgJson: JSONObject
            try {
                // If errorBody() is null or the text is not JSON, this throws and the general
                // error is shown instead of the server's.
                errMsgJson = JSONObject(response.errorBody()!!.string())

                withContext(Dispatchers.Main) {
                    fragment.editInvoiceError(errMsgJson)
                }

            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    fragment.editInvoiceGeneralError()
                }
            }
        }
    } catch (e: Exception) {
        // Reached when the API call itself throws. editInvoiceFinish runs before the exception is
        // logged and shown.
        withContext(Dispatchers.Main) {
            fragment.editInvoiceFinish()
        }

        Helper.logException(e, Throwable().stackTraceToString())

        withContext(Dispatchers.Main) {
            showEditInvoiceError(e,fragment)
        }
    }
}
