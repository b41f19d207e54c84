/*
 * Loads one page of up to 20 sorted items for a date range and the activity's search phrase. The
 * network call runs on the caller's context, and every activity update runs on Dispatchers.Main.
 * requestId is checked against activity.listRequestId, so a response from a superseded load
 * neither updates the list nor clears isLoading. Failures end in one of three ways: a JSON error
 * body, a general error, or a thrown exception.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject

suspend fun callGetFulfillmentSortedItems (activity: FulfillmentCenterActivity, stringStartDate: String?, stringEndDate: String?, requestId: Int) {

    try {
        val response = ApiAdapter.apiClient.getSortedItems(
            stringStartDate, stringEndDate,
            20, activity.currentPageIndex, activity.searchPhrase
        )

        withContext(Dispatchers.Main) {
            // The wait dialog is hidden for every response that arrives, before the requestId
            // check.
            activity.sortedItemsHideWaitDialog()
        }

        if (response?.isSuccessful == true && response.body() != null) {

            withContext(Dispatchers.Main) {
                // A response to a request replaced by a newer load is dropped.
                if (requestId != activity.listRequestId) return@withContext
                // get the total records from the response
                // if total records devided by the current page index pluse all previous page do not generate records, this means last page is reached.
                var totalRecordsNo = response.body()!!.totalRecordsNo ?: 0
                // This is integer division. With 45 records on page 2, 45/40 is 1, so the page
                // advances to 3. On page 3, 45/60 is 0, which marks the last page and resets the
                // index to 1.
                if (((totalRecordsNo) / (activity.currentPageIndex * 20)) == 0) {
                    activity.currentPageIndex = 1
                    activity.isLastPage = true
                } else {
                    activity.currentPageIndex++
                    activity.isLastPage = false
                }

                activity.sortedItemsUpdate(response.body()!!)
            }
        } else {

            val jObj: JSONObject
            try {
                // A null response, a missing error body or a body that is not JSON throws here and
                // falls through to the general error.
                jObj = JSONObject(response?.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    activity.sortedItemsShowErrorFromJson(jObj)
                }
            } catch (e1: Exception) {
                withContext(Dispatchers.Main) {
                    activity.sortedItemsShowGeneralError()
                }
            }
        }
        withContext(Dispatchers.Main) {
            if (requestId == activity.listRequestId) activity.isLoading = false
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            if (requestId == activity.listRequestId) activity.isLoading = false
            activity.sortedItemsHideWaitDialogOnFail()
        }

        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            activity.sortedItemsShowException(e)
        }
    }
}
