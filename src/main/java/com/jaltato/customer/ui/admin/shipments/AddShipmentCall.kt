/*
 * Posts a new shipment to the admin API and reports the outcome on the fragment, doing each UI
 * step on the main thread. Once a response arrives, the wait dialog is hidden, then a success
 * message, a parsed server error or a general error is shown.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// region API Calls

internal suspend fun addShipmentCall(fragment: AdminShipmentsFragment, packageBody: AddShipmentRequestBody) {
    try {
        val response = ApiAdapter.getAdminApiClient().addShipment(packageBody)
        withContext(Dispatchers.Main) { CallAddShipmentHideWait(fragment).run() }
        // A null response throws a NullPointerException here, which the outer catch handles.
        if (response!!.isSuccessful && response.body() != null) {
            val successMsg = if (Helper.getCompanyId() == 279L)
                fragment.getStringForFragment(R.string.success_package_added_yaqout)
            else
                fragment.getStringForFragment(R.string.success_package_added)
            withContext(Dispatchers.Main) { CallAddShipmentSuccess(fragment, successMsg).run() }
        } else {
            try {
                // A missing or non-JSON error body lands in the inner catch, which shows the
                // general error.
                val errorJson = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) { CallAddShipmentServerError(fragment, errorJson).run() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { CallAddShipmentGeneralError(fragment).run() }
            }
        }
    } catch (e: Exception) {
        // The dialog is hidden here as well because the failure can happen before the hide above
        // runs.
        withContext(Dispatchers.Main) { CallAddShipmentHideWaitOnFail(fragment).run() }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { CallAddShipmentError(e, fragment).run() }
    }
}

// endregion
