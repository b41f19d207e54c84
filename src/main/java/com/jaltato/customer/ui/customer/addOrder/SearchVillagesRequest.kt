/*
 * Runs the village search for AddOrderActivity on the caller's dispatcher, then on Main builds and
 * invokes one result object: success with the body, server error with the parsed error JSON, or
 * failure.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Searches the villages for the receiver address dropdown; results and errors are shown on Main.
 */
internal suspend fun AddOrderActivity.searchVillagesRequest(searchPhrase: String) {
    try {
        val response = ApiAdapter.getApiClient().getVillages(search = searchPhrase)
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { SearchVillagesSuccess(this@searchVillagesRequest, response.body()!!)() }
        } else {
            try {
                // A missing error body throws at the !! and a body that is not JSON throws in
                // JSONObject; both fall to the catch below and are shown as a plain failure.
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) { SearchVillagesServerError(this@searchVillagesRequest, jObjError)() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { SearchVillagesFailure(this@searchVillagesRequest)() }
            }
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { SearchVillagesFailure(this@searchVillagesRequest)() }
    }
}
