/*
 * Asks the admin API to delete one package, sent as a single-item id list, then hides the wait
 * dialog and, on the main thread, shows success, a server error or a general error.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.IdsListRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun deletePackageCall(fragment: AdminShipmentsFragment, packageId: Long) {
    try {
        val response = ApiAdapter.getAdminApiClient().deletePackage(IdsListRequestBody(listOf(packageId)))
        withContext(Dispatchers.Main) { HideWaitDialogAction(fragment).run() }
        // A successful status with a null body takes the else branch, where the null error body
        // makes the general error show.
        if (response.isSuccessful && response.body() != null) {
            val successMsg = if (Helper.getCompanyId() == 279L)
                fragment.getString(R.string.success_shipment_deleted_yaqout)
            else
                fragment.getString(R.string.success_shipment_deleted)
            // On success the paging is also reset and the list reloaded.
            withContext(Dispatchers.Main) { showDeleteSuccess(fragment, successMsg) }
        } else {
            try {
                val errorJson = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) { ShowJsonErrorAction(fragment, errorJson).run() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { ShowGeneralErrorIfAttached(fragment).run() }
            }
        }
    } catch (e: Exception) {
        // A failed request skips the hide above, so the dialog is hidden here before the error is
        // logged and shown.
        withContext(Dispatchers.Main) { HideWaitDialogAfterFailure(fragment).run() }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { showDeleteException(fragment, e) }
    }
}
