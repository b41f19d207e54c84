package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads a shipment by id and hands the result, a server error or the
 * failure back to the fragment on the main thread.
 */
internal suspend fun ShipmentsFragment.submitGetShipmentById(packageId: Long, adapterPosition: Int) {
    try {
        val response = ApiAdapter.getApiClient().getShipmentById(packageId)
        // Runs before either branch, so it happens for both a successful and an error response.
        withContext(Dispatchers.Main) {
            hideWaitDialog()
        }
        if (response.isSuccessful && response.body() != null) {
            val p = response.body()!!
            withContext(Dispatchers.Main) {
                openShipmentForEdit(p, this@submitGetShipmentById, adapterPosition)
            }
        } else {
            try {
                // A null error body or a body that is not JSON throws here; that path hides
                // the wait dialog and shows the general error.
                val jObj = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    showJsonError(jObj)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    showGeneralError()
                }
            }
        }
    } catch (e: Exception) {
        // Catches failures of the request itself and of the main-thread callbacks above.
        withContext(Dispatchers.Main) {
            hideWaitDialog()
        }
        // This trace is of a new Throwable, so it records this call site rather than where e was
        // thrown.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { showException(e) }
    }
}
