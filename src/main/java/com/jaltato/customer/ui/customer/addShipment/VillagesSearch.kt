/*
 * Searches villages by phrase through the API and hands the outcome to the fragment on the main
 * thread, together with the dropdown tag so results reach the right list. A successful response
 * with a body goes to the results handler, and an error response goes to the error or
 * parse-failure handler. A thrown exception reports failure, is logged, and is shown as a search
 * error. It must run inside a coroutine.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class VillagesSearch(
    private val searchPhrase : String,
    private val fragment: AddShipmentFragment,
    private val tag: DropdownTag,
)
{
    suspend fun run() {
        try
        {
            val response = ApiAdapter.apiClient.getVillages(
                search = searchPhrase, isReceivingPoint = if
(fragment.isDeliverToReceivingPoint) true else null
            )
            if (response.isSuccessful && response.body() != null)
            {
                val res = response.body()!!
                withContext(Dispatchers.Main)
                { fragment.updateVillagesDropdown(tag, res) }
            }
            else
            {
                // A missing or non-JSON error body throws here and is reported as a parse failure.
                try
                {
                    val error = JSONObject(response.errorBody()!!.string())
                    withContext(Dispatchers.Main) {
                       fragment.showVillagesErrorResponse(error)
                    }
                }
                catch (ex: Exception)
                {
                    withContext(Dispatchers.Main) {
                        fragment.showVillagesParseFailure()
                    }
                }
            }
        }
        catch (ex: Exception)
        {
            withContext(Dispatchers.Main) {
               fragment.showVillagesFailure()
            }
            Helper.logException(ex, Throwable().stackTraceToString())
            withContext(Dispatchers.Main)
            {
                fragment.showVillagesError(ex)
            }
        }
    }
}
