/*
 * Network calls behind AddShipmentFragment's receiver search, sender address saving and shipment
 * creation. Each awaits a Retrofit response and moves to Main for every UI step. The save and
 * create calls close the wait dialog as soon as a response or an exception arrives, before
 * anything else is shown. Failed responses of the search and save calls go through showErrorBody,
 * which reads the JSON error body. Thrown exceptions are logged with the call site and then shown
 * by the fragment.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Request bodies the AddShipmentFragment launchers call. Each runs on the caller's dispatcher and
 * switches to Main for the UI.
 */
internal suspend fun AddShipmentFragment.loadReceiverBooks(phrase: String, tag: DropdownTag) {
    try {
        val response = ApiAdapter.apiClient.getReceiverAddressBooks(search = phrase)
        // A successful response with a null body goes to showErrorBody too; a successful Retrofit
        // response has no error body, so that path ends in the general error.
        if (response.isSuccessful && response.body() != null) {
            withContext(Dispatchers.Main) { showReceiverBooks(tag, response.body()!!) }
        } else {
            showErrorBody(this, response)
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { showReceiverBooksError(e) }
    }
}

/**
 * The two wrappers differ only in the call passed as the request lambda and in the success text;
 * the lambda runs inside saveSenderAddress's try, so its exceptions are caught there.
 */
internal suspend fun saveNewSenderAddress(
    request: CreateAddressBookRequestBody,
    fragment: AddShipmentFragment,
    dialog: AlertDialog
) = saveSenderAddress(fragment, dialog, R.string.success_address_created) {
    ApiAdapter.apiClient.createAddressBook(request)
}

internal suspend fun saveEditedSenderAddress(
    request: CreateAddressBookRequestBody,
    addressBookId: Long,
    fragment: AddShipmentFragment,
    dialog: AlertDialog
) = saveSenderAddress(fragment, dialog, R.string.success_address_edited) {
    ApiAdapter.apiClient.editAddressBook(request, addressBookId)
}

/**
 * On success the address dialog closes and the sender address list opens again, holding the saved
 * address.
 */
private suspend fun saveSenderAddress(
    fragment: AddShipmentFragment,
    dialog: AlertDialog,
    successMessage: Int,
    request: suspend () -> Response<*>
) {
    try {
        val response = request()
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        // Only isSuccessful is checked here, unlike the shipment call, so a success with an empty
        // body still closes the form and reopens the address list.
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) {
                Helper.showSuccessMessage(fragment.requireContext(), fragment.getStringForFragment(successMessage))
                dialog.dismiss()
                fragment.showSenderAddressesDialog()
            }
        } else {
            showErrorBody(fragment, response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { fragment.showSenderAddressError(e) }
    }
}

/**
 * Sends the shipment; the result goes to onShipmentCreated or onShipmentError.
 */
internal suspend fun createShipmentCoroutine(body: AddShipmentRequestBody, fragment: AddShipmentFragment) {
    try {
        val response = ApiAdapter.apiClient.addShipment(body)
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        if (response.isSuccessful && response.body() != null) {
            // Company 279 gets its own success text.
            val msg = fragment.getStringForFragment(
                if (Helper.companyId == 279L) R.string.success_package_added_yaqout else R.string.success_package_added
            )
            withContext(Dispatchers.Main) { fragment.onShipmentCreated(msg) }
        } else {
            // errorBody()!! throws on a null error body and JSONObject throws on text that is not
            // JSON; either way the inner catch shows the general error instead of calling
            // onShipmentError.
            try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                withContext(Dispatchers.Main) { fragment.onShipmentError(jObjError) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(fragment.requireContext(), fragment.getStringForFragment(R.string.error_general))
                }
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { fragment.hideWaitDialog() }
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { Helper.showErrorMessage(fragment.requireContext(), e.message ?: e.toString()) }
    }
}

/**
 * Shows the "error" field of a failed response, or the general error when the body is not JSON.
 */
private suspend fun showErrorBody(fragment: AddShipmentFragment, response: Response<*>) {
    // A null error body (the !! throws) and text that is not JSON both fall to the catch; the
    // fragment's showVillages handlers are reused here for receiver book and sender address
    // errors.
    try {
        val jObjError = JSONObject(response.errorBody()!!.string())
        withContext(Dispatchers.Main) { fragment.showVillagesErrorResponse(jObjError) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { fragment.showVillagesParseFailure() }
    }
}
