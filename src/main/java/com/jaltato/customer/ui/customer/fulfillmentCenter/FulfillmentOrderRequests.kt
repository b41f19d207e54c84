/*
 * Requests behind the fulfilment center's track and delete actions, run on the caller's dispatcher
 * with each UI step moved to Main. Both run their hide-wait step first, whatever the result. They
 * then show the response, or its error: the parsed error JSON when the body can be read, a general
 * error when it cannot, and the exception text, after logging it, when the call itself throws.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads the order's history and opens the track sheet. A null orderId asks for no particular
 * order.
 */
internal suspend fun loadTrackOrderById(orderId: Long?, activity: FulfillmentCenterActivity) {
    try {
        val response = ApiAdapter.getApiClient().trackOrder(orderId = orderId)
        // The hide-wait task runs before the response is examined, so it runs on every path that
        // gets a response; the catch runs its own variant.
        withContext(Dispatchers.Main) { TrackHideWaitTask(activity).run() }
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { ShowTrackSheetTask(response.body()!!, activity).run() }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) { ShowTrackErrorBodyTask(activity, jObjError).run() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { ShowTrackGeneralErrorTask(activity).run() }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { TrackHideWaitOnFailTask(activity).run() }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { ShowTrackExceptionTask(e, activity).run() }
    }
}

/**
 * Deletes the order, then reloads the orders list from page 1. A null orderId throws and is shown
 * as an exception.
 */
internal suspend fun loadDeleteOrder(orderId: Long?, activity: FulfillmentCenterActivity) {
    try {
        val response = ApiAdapter.getApiClient().deleteFulfillmentOrder(orderId!!)
        withContext(Dispatchers.Main) { activity.hideWaitDialog() }
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) {
                Helper.showSuccessMessage(activity, activity.getString(R.string.operation_completed_successfully))
                // The page index is reset and the adapter emptied before the reload, because
                // FulfillmentOrderAdapter.update appends each loaded page; without clearList, the
                // reloaded first page would follow the old rows.
                activity.currentPageIndex = 1
                (activity.binding.rvOrders.adapter as FulfillmentOrderAdapter).clearList()
                activity.callGetFulfillmentOrders()
            }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) { activity.showOrderError(jObjError) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { activity.showOrderGeneralError() }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { activity.closeWaitDialogOnError() }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { activity.showOrderException(e) }
    }
}
