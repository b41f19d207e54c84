/*
 * Sends a prepared swap shipment and reports the outcome on the main thread as a success message,
 * the server's error text, a general error, or the exception itself.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Company that gets its own success message
private const val YAQOUT_COMPANY_ID = 279L

suspend fun sendSwapPackage(swapShipment: AddShipmentRequestBody, fragment: ShipmentsFragment) {
    try {
        val response =
            ApiAdapter.getApiClient().addShipment(swapShipment)

        // The wait dialog is hidden before the result is checked, so it closes on success and on
        // an error response alike.
        withContext(Dispatchers.Main) {
            hideSwapWaitDialog(fragment)
        }

        // A null response throws here and lands in the outer catch, which shows it as an
        // exception.
        if (response!!.isSuccessful && response.body() != null) {

            val successMessage = if(Helper.getCompanyId() == YAQOUT_COMPANY_ID){
                fragment.getStringForFragment(R.string.success_package_added_yaqout)
            } else {
                fragment.getStringForFragment(R.string.success_package_added)
            }

            withContext(Dispatchers.Main) {

                fragment.showSwapSuccess(successMessage)

            }
        } else {
            // A missing error body, or one that is not valid JSON, ends in the inner catch and the
            // general error message.
            try {
                val errorBody =
                    response.errorBody()!!.string()
                val jObjError = JSONObject(errorBody)
                withContext(Dispatchers.Main) {
                   showApiErrorMessage(fragment, jObjError)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showGeneralErrorMessage(fragment)
                }
            }
        }
    } catch (e: Exception) {
        // The dialog is hidden again here because the failure may happen before the first hide.
        withContext(Dispatchers.Main) {
            hideSwapWaitDialog(fragment)
        }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            fragment.showSwapException(e)
        }
    }
}
