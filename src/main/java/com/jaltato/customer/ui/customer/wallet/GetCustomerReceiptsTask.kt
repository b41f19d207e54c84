/*
 * Fetches one page of customer receipts, 20 per page, from the API and then does all activity and
 * UI work on the main thread. The activity supplies the page index and search phrase. Its
 * receiptsRequestId decides whether a result is still current, so a superseded load does not
 * update the list or the loading flag. On success the page index is advanced or reset before
 * updateReceipts runs. An error body or exception is shown through the matching error task.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

class GetCustomerReceiptsTask(
    val startDate: String?,
    val endDate: String?,
    val activity: CustomerWalletActivity,
    val requestId: Int
) {
    suspend operator fun invoke() {
        try {
            val response =
                ApiAdapter.apiClient.getCustomerReceipts(
                    startDate,
                    endDate,
                    20,
                    activity.currentPageIndex,
                    activity.searchPhrase
                )
            // The wait indicator is hidden for every answered request, stale or not, before
            // success is checked.
            withContext(Dispatchers.Main) {
                ReceiptsHideWaitTask(activity)()
            }
            if (response.isSuccessful && response.body() != null) {

                withContext(Dispatchers.Main) {
                    // A response to a request replaced by a newer load is dropped.
                    if (requestId != activity.receiptsRequestId) return@withContext
                    // If total is less than pageIndex*20, this page is the last one: total 45 on
                    // page 3 gives 45/60 = 0, so the index resets to 1, while page 2 gives 45/40 =
                    // 1 and moves on to page 3. A null total counts as 0, which makes any page the
                    // last.
                    if ((response.body()!!.totalRecordsNo ?: 0) / (activity.currentPageIndex * 20) == 0) {
                        //we back to first page
                        activity.currentPageIndex = 1
                        activity.isLastPage = true
                    } else {
                        //we will go to next page
                        activity.currentPageIndex++
                        activity.isLastPage = false
                    }
                    updateReceipts(activity, response.body()!!)
                }
            } else {
                try {
                    // A null or non-JSON error body throws here and falls through to the general
                    // error.
                    val jObjError = JSONObject(response.errorBody()!!.string())

                    withContext(Dispatchers.Main) {
                        showReceiptsError(activity, jObjError)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ShowReceiptsGeneralErrorTask(activity)()
                    }
                }
            }
            // Only the current request may clear isLoading, so an older reply cannot end a newer
            // load.
            withContext(Dispatchers.Main) {
                if (requestId == activity.receiptsRequestId) activity.isLoading = false
            }
        } catch (e: Exception) {
            // Network or parsing failures land here; loading is cleared, the failure wait state is
            // shown, the exception is logged and then shown.
            withContext(Dispatchers.Main) {
                if (requestId == activity.receiptsRequestId) activity.isLoading = false
                ReceiptsHideWaitOnFailTask(activity)()
            }
            Helper.logException(e,Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showReceiptsException(activity, e)
            }
        }
    }
}
