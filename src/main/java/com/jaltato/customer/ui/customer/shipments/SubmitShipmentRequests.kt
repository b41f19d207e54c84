/*
 * Runs one shipments-screen API call through a shared path and routes each outcome to the
 * fragment. submit performs the request and dismisses the wait dialog on Main. It then passes a
 * body-bearing success to onSuccess, a failed response's JSON error to showJsonError, an
 * unreadable error to showGeneralError, and a thrown exception to onException, which calls
 * showException unless replaced. The submitX wrappers differ only in the endpoint they call and in
 * which fragment helpers take the success and the exception.
 */
package com.jaltato.customer.ui.customer.shipments

import android.content.Intent
import android.net.Uri
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddCodChangeRequestBody
import com.jaltato.customer.api.requests.ApproveDraftPackageRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Request bodies for the ShipmentsFragment launchers that had no helper. Each hides the wait
 * dialog once the request returns, then hands the result to the fragment's helpers on Main.
 */
private suspend fun <T> submit(
    fragment: ShipmentsFragment,
    request: suspend () -> Response<T>,
    onSuccess: suspend (T) -> Unit,
    onException: suspend (Exception) -> Unit = { fragment.showException(it) }
) {
    // An exception thrown by onSuccess, not only by the request, lands in the outer catch, so
    // hideWaitDialog then runs a second time and onException receives it.
    try {
        // The request runs in the caller's coroutine context; only the UI steps switch to Main.
        val response = request()
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        // A successful response with no body takes the error branch; Retrofit gives no error body
        // for a success, so the !! throws and the general error is shown.
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { onSuccess(response.body()!!) }
        } else {
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) { fragment.showJsonError(jObjError) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { fragment.showGeneralError() }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        // The logged trace is taken here at the catch, not from e.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { onException(e) }
    }
}

/**
 * Only success is handled here; an exception goes to the default showException.
 */
internal suspend fun submitCodChange(body: AddCodChangeRequestBody, fragment: ShipmentsFragment) =
    submit(fragment, { ApiAdapter.apiClient.sendCodChangeRequest(body) }, {
        Helper.showSuccessMessage(fragment.mContext, fragment.getString(R.string.operation_completed_successfully))
    })

internal suspend fun submitApproveDraftPackage(body: ApproveDraftPackageRequestBody, fragment: ShipmentsFragment) =
    submit(fragment, { ApiAdapter.apiClient.approveDraftPackage(body) }, { fragment.approveDraftSuccess() },
        { fragment.approveDraftError(it) })

internal suspend fun submitConfirmReturnedPackage(body: ApproveDraftPackageRequestBody, fragment: ShipmentsFragment) =
    submit(fragment, { ApiAdapter.apiClient.confirmReturnedPackage(body) }, { fragment.confirmReturnedPackageSuccess() },
        { fragment.confirmReturnedPackageFailure(it) })

internal suspend fun submitPrintAwb(packageId: Long, fragment: ShipmentsFragment) =
    submit(fragment, { ApiAdapter.apiClient.printAwb(packageId) }, {
        // The returned url is opened with ACTION_VIEW, so the system picks the app that shows it.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
    }, { fragment.showPrintAwbError(it) })

internal suspend fun submitPrintMultipleAWBs(body: PrintMultipleAWBsRequestBody, fragment: ShipmentsFragment) =
    submit(fragment, { ApiAdapter.apiClient.printMultipleAWBs(body) }, { fragment.openMultipleAwbPrint(it) },
        { fragment.showPrintMultipleAwbsError(it) })

/**
 * On exception a second, external-print wait dialog is also dismissed; an error response dismisses
 * only the usual one.
 */
internal suspend fun submitPrintMultipleExternalAWBs(body: PrintMultipleAWBsRequestBody, fragment: ShipmentsFragment) =
    submit(fragment, { ApiAdapter.apiClient.printMultipleExternalAWBs(body) }, { fragment.openExternalAwbPrint(it) },
        { fragment.hideExternalAwbWaitDialog(); fragment.showException(it) })

internal suspend fun submitResolveFailedShipment(
    packageId: Long,
    body: ResolveFailedShipmentRequestBody,
    fragment: ShipmentsFragment
) = submit(fragment, { ApiAdapter.apiClient.resolveFailedShipment(packageId, body) }, {
    // Success then runs the same updateSelectedStatuses that the status filter sheet calls.
    Helper.showSuccessMessage(fragment.mContext, fragment.getString(R.string.success_failure_resolve_request))
    fragment.updateSelectedStatuses()
})

internal suspend fun submitGetFailureNotes(packageId: Long, fragment: ShipmentsFragment) =
    submit(fragment, { ApiAdapter.apiClient.getFailureNotes(packageId) }, { fragment.showFailedShipmentMessagesDialog(it) },
        { showFailureNotesError(fragment, it) })

/**
 * A null note is sent as an empty string, inside the same body type used to resolve a failed
 * shipment.
 */
internal suspend fun submitAddNote(packageId: Long, note: String?, fragment: ShipmentsFragment) =
    submit(fragment, { ApiAdapter.apiClient.addNote(packageId, ResolveFailedShipmentRequestBody(note.orEmpty())) },
        { AddNoteSuccessTask(fragment).run() }, { AddNoteErrorTask(fragment, it).run() })
