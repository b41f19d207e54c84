/*
 * Eight internal suspend functions, one per admin shipment action, each make a single Retrofit
 * call and route the outcome to AdminShipmentsFragment. They all share one shape. A 2xx response
 * with a non-null body goes to that action's success step. Any other response goes to
 * showWorkError. Any exception is logged and handed to that action's own error display. Every
 * touch of the fragment is wrapped in withContext(Dispatchers.Main).
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddCodChangeRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/*
 * The request steps the call* launchers of AdminShipmentsFragment start on Dispatchers.IO. Each
 * hides the wait dialog once a response or an exception arrives and reports through the
 * fragment's success and error helpers on Main.
 */

private suspend fun showWorkError(fragment: AdminShipmentsFragment, response: Response<*>) {
    // Parsing runs on the calling dispatcher, and only the display step moves to Main. An
    // exception thrown inside ShowJsonErrorAction is caught by the same catch, so it also ends in
    // the general error.
    try {
        // A missing or non-JSON error body falls back to the general error.
        val jObjError = JSONObject(response.errorBody()!!.string())
        withContext(Dispatchers.Main) { ShowJsonErrorAction(fragment, jObjError).run() }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { ShowGeneralErrorIfAttached(fragment).run() }
    }
}

/**
 * Loads the full package and, on success, opens the edit shipment screen with it.
 */
internal suspend fun getPackageByIdWork(packageId: Long, fragment: AdminShipmentsFragment) {
    try {
        val response = ApiAdapter.getAdminApiClient().getPackageById(packageId)
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        // A 2xx response with a null body also goes to showWorkError. Retrofit gives a null
        // errorBody for a 2xx response, so the !! there throws and the general error is shown.
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { fragment.openEditShipment(response.body()!!) }
        } else showWorkError(fragment, response)
    } catch (e: Exception) {
        // Throwable() records where this function is while logging, not where e was thrown; e
        // carries its own trace.
        Helper.logException(e, Throwable().stackTraceToString())
        // The dialog is hidden here too, because an exception from the API call skips the hide
        // above. An exception thrown by openEditShipment on Main also ends here and is shown as a
        // fetch error.
        withContext(Dispatchers.Main) { fragment.hideWaitDialog(); fragment.showGetPackageByIdError(e) }
    }
}

/**
 * This is the same request as getPackageByIdWork. Only the success step differs: the package opens
 * the COD edit dialog instead of the edit screen.
 */
internal suspend fun getShipmentByIdWork(packageId: Long, fragment: AdminShipmentsFragment) {
    try {
        val response = ApiAdapter.getAdminApiClient().getPackageById(packageId)
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) {
                fragment.showEditCodDialog(response.body()!!, fragment.requireContext())
            }
        } else showWorkError(fragment, response)
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { fragment.hideWaitDialog(); fragment.showShipmentFetchError(e) }
    }
}

/**
 * Goes through getApiClient rather than the admin client. On success it only shows a message, and
 * no list reload follows.
 */
internal suspend fun sendCodChangeRequestWork(body: AddCodChangeRequestBody, fragment: AdminShipmentsFragment) {
    try {
        val response = ApiAdapter.getApiClient().sendCodChangeRequest(body)
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) {
                // With no mContext the success message is skipped, while the wait dialog is
                // already hidden.
                fragment.mContext?.let {
                    Helper.showSuccessMessage(it, fragment.getString(R.string.successful_request))
                }
            }
        } else showWorkError(fragment, response)
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            fragment.hideWaitDialog()
            SendCodChangeRequestErrorHandler(fragment, e).handle()
        }
    }
}

internal suspend fun addNoteWork(packageId: Long, note: String?, fragment: AdminShipmentsFragment) {
    try {
        // A null note is sent as an empty string.
        val response = ApiAdapter.getAdminApiClient()
            .addNote(packageId, ResolveFailedShipmentRequestBody(note ?: ""))
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { CallAddNoteSuccess(fragment).run() }
        } else showWorkError(fragment, response)
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { fragment.hideWaitDialog(); CallAddNoteError(fragment, e).run() }
    }
}

/**
 * On success, onSenderAndReceiverSwapped resets paging and reloads the list from page one.
 */
internal suspend fun swapSenderAndReceiverWork(packageId: Long, fragment: AdminShipmentsFragment) {
    try {
        val response = ApiAdapter.getAdminApiClient().swapSenderAndReceiver(packageId)
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { fragment.onSenderAndReceiverSwapped() }
        } else showWorkError(fragment, response)
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            fragment.hideWaitDialog()
            SwapSenderAndReceiverErrorHandler(fragment, e).handle()
        }
    }
}

internal suspend fun printMultipleAWBsWork(body: PrintMultipleAWBsRequestBody, fragment: AdminShipmentsFragment) {
    try {
        // The value of Helper.getUtcOffset() is sent with the body.
        val response = ApiAdapter.getAdminApiClient().printAwbs(Helper.getUtcOffset(), body)
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        if (response.isSuccessful && response.body() != null) {
            // openPrintedAwbs zeroes the selection count, clears the selection and opens the
            // returned URL.
            withContext(Dispatchers.Main) { fragment.openPrintedAwbs(response.body()!!) }
        } else showWorkError(fragment, response)
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { fragment.hideWaitDialog(); fragment.showPrintMultipleAwbsException(e) }
    }
}

internal suspend fun resolveFailedShipmentWork(
    packageId: Long,
    body: ResolveFailedShipmentRequestBody,
    fragment: AdminShipmentsFragment
) {
    try {
        // Also uses getApiClient. On success, onFailedShipmentResolved reloads the list from page
        // one.
        val response = ApiAdapter.getApiClient().resolveFailedShipment(packageId, body)
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { fragment.onFailedShipmentResolved() }
        } else showWorkError(fragment, response)
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { fragment.hideWaitDialog(); fragment.showResolveFailedShipmentException(e) }
    }
}

/**
 * The notes returned go straight into the failed-shipment messages dialog.
 */
internal suspend fun getFailureNotesWork(packageId: Long, fragment: AdminShipmentsFragment) {
    try {
        val response = ApiAdapter.getApiClient().getFailureNotes(packageId)
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { fragment.showFailedShipmentMessagesDialog(response.body()!!) }
        } else showWorkError(fragment, response)
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { fragment.hideWaitDialog(); FailureNotesErrorCoroutine(fragment, e).run() }
    }
}
