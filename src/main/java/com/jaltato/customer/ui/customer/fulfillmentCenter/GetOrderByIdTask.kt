/*
 * Fetches one order by id from the API client and reports the result to FulfillmentCenterActivity,
 * switching to the main dispatcher for every UI call. The order wait dialog closes once the
 * request returns. A successful response with a body opens the add-order screen. An error body
 * that parses as JSON goes to showOrderError, and one that does not parse goes to
 * showOrderGeneralError.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class GetOrderByIdTask(
    private val orderId: Long?,
    private val activity: FulfillmentCenterActivity
) {
    suspend fun run() {
        try {
            // A null orderId throws here and lands in the outer catch, as does any failure of the
            // request itself.
            val call = ApiAdapter.getApiClient().getOrderById(orderId!!)

            withContext(Dispatchers.Main) {
                activity.closeOrderWaitDialog()
            }


            if (call.isSuccessful && call.body() != null) {
                val mOrder = call.body()
                //Success
                withContext(Dispatchers.Main) {
                    activity.openAddOrderActivity(mOrder!!)
                }

            } else {
                val jObjError: JSONObject
                try {
                    jObjError = JSONObject(call.errorBody()!!.string())
                    withContext(Dispatchers.Main) {
                        activity.showOrderError(jObjError)
                    }

                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        activity.showOrderGeneralError()
                    }
                }
            }
        } catch (e: Exception) {
            // This catch closes the wait dialog through its own method, because the failure may
            // happen before the dialog is closed above.
            withContext(Dispatchers.Main) {
                activity.closeWaitDialogOnError()
            }
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                activity.showOrderException(e)
            }
        }
    }
}
