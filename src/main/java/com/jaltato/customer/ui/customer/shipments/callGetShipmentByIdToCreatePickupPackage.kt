/*
 * Fetches a shipment by id and, on success, passes the returned Package to createPickupPackage on
 * the main thread. Each failure path first hides the wait dialog on the main thread, then shows an
 * error.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun ShipmentsFragment.callGetShipmentByIdToCreatePickupPackage(packageId: Long) {
    try {
        val response = ApiAdapter.apiClient.getShipmentById(packageId)
        // A null response fails the `!!` check and throws, which lands in the outer catch.
        if (response!!.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) {
                createPickupPackage(response.body() as Package)
            }
        } else {
            try {
                // A missing or non-JSON error body throws here, so the inner catch shows the
                // general error instead.
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    showJsonError(jObjError)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    showGeneralError()
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            hideWaitDialog()
        }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            showException(e)
        }
    }
}
