/*
 * Loads a shipment by package id and passes the outcome to the invoice-editing steps, running each
 * UI step on the main thread. Success starts editing, an error response is reported from its JSON
 * body, and a thrown exception is logged and shown.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ShipmentsFragment.submitGetShipmentByIdToEditInvoice(packageId: Long) {
    try {
        val response = ApiAdapter.getApiClient().getShipmentById(packageId)

        withContext(Dispatchers.Main) {
            // This runs before the success check, so the wait state is cleared for both success
            // and error responses.
            EditInvoiceHideWait(this@submitGetShipmentByIdToEditInvoice)()
        }

        if (response.isSuccessful && response.body() != null) {
            val shipment = response.body()!!
            // The id is stored only on success, before editing starts.
            packageIdForEditInvoice = packageId

            withContext(Dispatchers.Main) {
                EditInvoiceStart(shipment, this@submitGetShipmentByIdToEditInvoice)()
            }
        } else {
            try {
                // A null error body or non-JSON text throws here and falls through to the general
                // error.
                val errorBody = response.errorBody()!!.string()
                val jsonError = JSONObject(errorBody)
                withContext(Dispatchers.Main) {
                    EditInvoiceError(this@submitGetShipmentByIdToEditInvoice, jsonError)()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    EditInvoiceGeneralError(this@submitGetShipmentByIdToEditInvoice)()
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            EditInvoiceHideWaitAfterFailure(this@submitGetShipmentByIdToEditInvoice)()
        }
        // The new Throwable's trace records this catch site, not where e was thrown.
        Helper.logException(
            e,
            Throwable().stackTraceToString()
        )
        withContext(Dispatchers.Main) {
            if (mContext != null) {
                // An empty or missing message falls back to the full stack trace.
                if (e.message != null && e.message!!.isNotEmpty()) {
                    Helper.showErrorMessage(mContext!!, e.message)
                } else {
                    Helper.showErrorMessage(mContext!!, e.stackTraceToString())
                }
            }
        }
    }
}
