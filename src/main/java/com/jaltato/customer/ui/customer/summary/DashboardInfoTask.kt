/*
 * Fetches dashboard info for a date range and the fragment's selected date type, then updates the
 * fragment on the main thread. The wait dialog is hidden whether the call succeeds, fails or
 * throws. On success the body is bound; an error response shows its JSON "error" text; a thrown
 * exception is logged and then shown through ShowDashboardExceptionTask.
 */
package com.jaltato.customer.ui.customer.summary

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import org.json.JSONObject

class DashboardInfoTask(
    private val stringStartDate: String?, 
    private val stringEndDate: String?, 
    private val fragment: SummaryFragment
) {
    suspend fun run() {
        try {
            val response = ApiAdapter.getApiClient().getDashboardInfoV3(
                stringStartDate, stringEndDate, fragment.selectedDateType
            )

            withContext(Dispatchers.Main) {
                fragment.hideWaitDialog()
            }

            if (response.isSuccessful && response.body() != null) {
                val data = response.body()!!
                withContext(Dispatchers.Main) {
                    fragment.bindDashboardData(data)
                }
            } else {
                try {
                    // A null error body or non-JSON text throws here and falls to the general
                    // error message below; a missing "error" key yields an empty string.
                    val jObj = JSONObject(response.errorBody()!!.string())
                    withContext(Dispatchers.Main) {
                        if (fragment.mContext != null) {
                            Helper.showErrorMessage(fragment.mContext!!, jObj.optString("error"))
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        if (fragment.mContext != null) {
                            Helper.showErrorMessage(fragment.mContext!!, fragment.getString(R.string.error_general))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Hidden again because the call may have thrown before the first hide ran.
            withContext(Dispatchers.Main) {
                fragment.hideWaitDialog()
            }
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                ShowDashboardExceptionTask(fragment, e).run()
            }
        }
    }
}
