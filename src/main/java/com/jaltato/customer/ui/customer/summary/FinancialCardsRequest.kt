/*
 * Requests financial cards for the given dates and the fragment's selectedDateType, then runs a
 * task on the main thread for each outcome. The network call runs on the caller's dispatcher. A
 * usable body is bound, a JSON error body is shown as an API error, and other failures fall back
 * to general or exception handling.
 */
package com.jaltato.customer.ui.customer.summary

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.jvm.internal.Ref

internal suspend fun SummaryFragment.requestFinancialCards(
    stringStartDate: String?,
    stringEndDate: String?
) {
    try {
        val response = ApiAdapter.apiClient.getFinancialCards(
            stringStartDate,
            stringEndDate,
            selectedDateType
        )

        // The wait dialog is hidden before the response is checked, so it closes on both success
        // and HTTP error.
        withContext(Dispatchers.Main) {
            HideWaitDialogTask(this@requestFinancialCards).run()
        }

        if (response!!.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) {
                BindFinancialCardsTask(this@requestFinancialCards, response.body()!!).run()
            }
        } else {
            // A null or non-JSON error body throws here and is shown as a general error instead.
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) {
                    ShowFinancialApiErrorTask(this@requestFinancialCards, jObjError).run()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ShowFinancialGeneralErrorTask(this@requestFinancialCards).run()
                }
            }
        }
    } catch (ex: Exception) {
        // This is reached when the call throws, the response is null, or binding the body throws.
        withContext(Dispatchers.Main) {
            HideWaitDialogOnErrorTask(this@requestFinancialCards).run()
        }
        Helper.logException(ex, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            ShowFinancialExceptionTask(this@requestFinancialCards, ex).run()
        }
    }
}
