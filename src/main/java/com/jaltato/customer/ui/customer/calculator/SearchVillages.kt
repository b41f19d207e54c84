/*
 * Fetches villages matching a search phrase off the main thread, then hands the outcome to one of
 * four CalculatorActivity handlers on the main thread. Success updates a dropdown, a parsable
 * error body shows its message, an unreadable error body shows a general error, and any thrown
 * exception shows its message.
 */
package com.jaltato.customer.ui.customer.calculator

import androidx.lifecycle.lifecycleScope
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.JaltaToApi
import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

fun CalculatorActivity.searchVillagesRequest(searchPhrase: String, tag: DropdownTag){
    // Dispatchers.Default keeps the network call off the UI thread, and lifecycleScope cancels the
    // work when the activity is destroyed.
    lifecycleScope.launch(Dispatchers.Default) {
        try {
            val apiClient: JaltaToApi = ApiAdapter.getApiClient()
            val response: Response<GetVillagesResponse> = apiClient.getVillages(
                search = searchPhrase
            )
            // A successful status with a null body also lands in the else branch.
            if (response.isSuccessful() && response.body() != null) {
                val data: GetVillagesResponse = response.body()!!

                // Views may only be touched on the main thread, hence each switch back.
                withContext(Dispatchers.Main) {
                    updateVillagesDropdown(tag, data)
                }
            } else {
                // A null error body or invalid JSON throws inside this inner try.
                try {
                    val jObjError = JSONObject(
                        response.errorBody()!!.string()
                    )
                    withContext(Dispatchers.Main) {
                        showVillagesError(jObjError)
                    }
                } catch (e: Exception) {
                    // Error body missing or not valid JSON
                    withContext(Dispatchers.Main) {
                        showVillagesGeneralError()
                    }
                }
            }
        } catch (e: Exception) {
            // The new Throwable records where the error was caught, not where it was thrown.
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showVillagesException(e)
            }
        }
    }
}
