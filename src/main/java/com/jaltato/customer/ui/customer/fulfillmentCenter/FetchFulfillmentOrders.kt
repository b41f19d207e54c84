/*
 * Loads one page of fulfillment orders for a date range and search phrase through the API client
 * and shows them in the activity's order list. The network call runs on the caller's context, and
 * every UI or state change switches to Dispatchers.Main. The function shares currentPageIndex,
 * isLastPage, isLoading and listRequestId with the activity. The caller passes the requestId
 * current at launch, and only a matching reply may change paging, the list or the loading flag.
 * Failures show the error body's "error" field, a general string or the exception text.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun FulfillmentCenterActivity.fetchFulfillmentOrders(
    stringStartDate: String?,
    stringEndDate: String?,
    requestId: Int
) {
    try {
        // Asks for 20 records per page; the last-page check below uses the same 20.
        val ordersResponse = ApiAdapter.getApiClient().getFulfillmentOrders(
            stringStartDate, stringEndDate, 20,
            currentPageIndex, searchPhrase
        )

        withContext(Dispatchers.Main) {
            hideWaitDialog()
        }

        if (ordersResponse != null && ordersResponse.isSuccessful && ordersResponse.body() != null) {
            val ordersPage = ordersResponse.body()

            withContext(Dispatchers.Main) {
                // A response to a request replaced by a newer load is dropped.
                if (requestId != listRequestId) return@withContext
                // Last page once the total no longer exceeds the records loaded so far
                if ((ordersPage!!.totalRecordsNo ?: 0) / (20 * currentPageIndex) == 0) {
                    currentPageIndex = 1
                    isLastPage = true
                } else {
                    currentPageIndex += 1
                    isLastPage = false
                }

                (binding.rvOrders.adapter as FulfillmentOrderAdapter).update(ordersPage.data as ArrayList<FulfillmentOrder>)

                binding.textTotalPayments.text = ordersPage.totalRecordsNo.toString()
            }
        } else {
            try {
                // A missing or non-JSON error body throws here and falls through to the general
                // message.
                val jObjError =
                    JSONObject(ordersResponse?.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(
                        context,
                        jObjError.optString("error")
                    )
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(
                        context,
                        getString(R.string.error_general)
                    )
                }
            }
        }

        withContext(Dispatchers.Main) {
            // A stale reply must not clear the flag for a newer load still in flight.
            if (requestId == listRequestId) isLoading = false
        }

    } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            if (requestId == listRequestId) isLoading = false
            hideWaitDialog()
        }
        Helper.logException(ex, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            if (ex.message != null && ex.message!!.length > 0) {
                Helper.showErrorMessage(
                    context,
                    ex.message
                )
            } else {
                Helper.showErrorMessage(
                    context,
                    ex.stackTraceToString()
                )
            }

        }
    }
}
