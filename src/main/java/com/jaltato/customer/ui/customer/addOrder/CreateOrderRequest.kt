/*
 * Sends one fulfillment order to the API and passes the outcome to small UI handlers, each run on
 * Dispatchers.Main. When a response arrives, the wait dialog is hidden before the success,
 * server-message or general error is shown. If an exception is thrown, the dialog is hidden, the
 * exception is logged, and then it is shown.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Orchestrates the create fulfillment order flow.
 */
class CreateOrderRequest(
    private val body: FulfillmentOrder,
    private val activity: AddOrderActivity
) {

    suspend fun run() {
        try {
            val response = ApiAdapter.getApiClient().createFulfillmentOrder(body)

            withContext(Dispatchers.Main) {
                CreateOrderHideWait(activity).hide()
            }

            // A successful status with a null body is treated as a failure and goes on to error
            // parsing.
            if (response.isSuccessful && response.body() != null) {
                withContext(Dispatchers.Main) {
                    CreateOrderSuccess(activity).show()
                }
            } else {
                try {
                    // A null error body, or error text that is not JSON, throws here and ends in
                    // the general error.
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    withContext(Dispatchers.Main) {
                        CreateOrderServerError(activity, jObjError).show()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        CreateOrderGeneralError(activity).show()
                    }
                }
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                CreateOrderFailureHideWait(activity).hide()
            }
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                CreateOrderExceptionDisplay(e, activity).show()
            }
        }
    }
}
