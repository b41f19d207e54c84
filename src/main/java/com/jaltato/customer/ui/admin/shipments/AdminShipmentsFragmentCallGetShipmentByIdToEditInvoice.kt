/*
 * Fetches one package by id through the admin API and, on the main thread, either opens the
 * invoice editor with it or shows an error. Network failures and other exceptions fall to the
 * outer catch, which logs them and shows the exception's message.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AdminShipmentsFragment.loadShipmentToEditInvoice(packageId: Long) {
    try {
        val response = ApiAdapter.getAdminApiClient().getPackageById(packageId)

        // The wait dialog is closed before branching, so it goes away on success and on a server
        // error alike.
        withContext(Dispatchers.Main) { hideEditInvoiceWaitDialog() }

        if (response.isSuccessful && response.body() != null) {
            // Set only after a successful fetch, so a failed fetch leaves the previous id in
            // place.
            packageIdForEditInvoice = packageId
            withContext(Dispatchers.Main) { showEditInvoiceScreen(response.body()!!) }
            return
        }

        // A missing error body or non-JSON text throws here and falls back to the generic error
        // string instead of reaching the outer handler.
        try {
            val jObjError = JSONObject(response.errorBody()!!.string())
            withContext(Dispatchers.Main) { showEditInvoiceError(jObjError) }
            return
        } catch (eInner: Exception) {
            withContext(Dispatchers.Main) { mContext?.let { Helper.showErrorMessage(it, getString(R.string.error_general)) } }
            return
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { hideWaitDialog() }
        // The second argument is the stack at this call site, logged beside the caught exception.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            mContext?.let {
                if (e.message != null && e.message!!.isNotEmpty()) {
                    Helper.showErrorMessage(it, e.message!!)
                } else {
                    Helper.showErrorMessage(it, e.stackTraceToString())
                }
            }
        }
    }
}
