/*
 * Sends an add-shipment request and hands each outcome to a UI task run on the main thread. The
 * wait indicator is hidden as soon as a response arrives. Then one of three things happens: a
 * success message is shown, the parsed error body is shown, or a general error is shown. If the
 * call itself throws, a different task hides the wait indicator, and the exception is logged and
 * shown.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ShipmentsFragment.addShipmentCoroutine(body: AddShipmentRequestBody) {
    try {
        // The request runs on the caller's dispatcher. Only the UI tasks below are switched to
        // Main.
        val response = ApiAdapter.apiClient.addShipment(body)
        withContext(Dispatchers.Main) {
            AddShipmentHideWaitOnResponse(this@addShipmentCoroutine).run()
        }
        // If the response is null, the !! throws, and the outer catch handles it as a failure.
        if (response!!.isSuccessful && response.body() != null) {
            // Company 279 gets its own success text.
            val msg: String = when (Helper.companyId) {
                279L ->  getStringForFragment(R.string.success_package_added_yaqout)
                else ->  getStringForFragment(R.string.success_package_added)
            }
            withContext(Dispatchers.Main) {
                AddShipmentSuccessTask(this@addShipmentCoroutine, msg).run()
            }
            return
        } else {
            try {
                // If the error body is null or is not valid JSON, this throws, and the inner catch
                // shows the general error instead.
                val jObjError = JSONObject(response.errorBody()!!.string())
                return withContext(Dispatchers.Main) {
                    AddShipmentErrorTask(this@addShipmentCoroutine, jObjError).run()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    AddShipmentGeneralErrorTask(this@addShipmentCoroutine).run()
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            AddShipmentHideWaitOnFail(this@addShipmentCoroutine).run()
        }
        // A new Throwable records this call site's stack, which is logged next to the caught
        // exception.
        Helper.logException(e, Throwable().stackTraceToString())
        return withContext(Dispatchers.Main) {
            AddShipmentErrorMessage(e, this@addShipmentCoroutine).run()
        }
    }
}
