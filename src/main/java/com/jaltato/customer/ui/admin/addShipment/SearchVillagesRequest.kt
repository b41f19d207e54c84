/*
 * Searches villages by phrase and switches to the main thread for every UI step: results fill the
 * tagged dropdown, server errors are shown from their JSON body, and thrown exceptions are logged
 * and displayed.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun searchVillagesRequest(searchPhrase: String, tag: DropdownTag, fragment: DistributorAdminAddShipmentFragment) {
    try {
        val call = ApiAdapter.getApiClient().getVillages(
            search = searchPhrase
        )

        // A successful status with a null body falls through to the error-body path below.
        if (call.isSuccessful && call.body() != null) {
            val data = call.body()!!
            withContext(Dispatchers.Main) { updateVillageDropdown(tag, fragment, data) }
            return
        }

        try {
            // If the error body is null, the assertion throws here and the inner handler shows the
            // generic message; control never reaches the outer handler.
            val jsonObj = JSONObject(call.errorBody()!!.string())
            withContext(Dispatchers.Main) { Helper.showErrorFromJSON(fragment.requireContext(), jsonObj) }
            return
        } catch (e1: java.lang.Exception) {
            // Error body missing or not valid JSON
            withContext(Dispatchers.Main) { Helper.showErrorMessage(fragment.requireContext(), fragment.getStringForFragment(R.string.error_an_error_occured)) }
            return
        }
    } catch (e2: java.lang.Exception) {
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        Helper.logException(e2, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { showVillageError(e2, fragment) }
    }
}
