/*
 * Sends an admin request that changes one package's invoice number and reports the outcome on the
 * shipments screen. run makes the network call on the caller's dispatcher and switches to
 * Dispatchers.Main for each UI step. The first UI step hides the wait dialog through
 * hideWaitDialogAfterEditInvoice. It then shows either a success message or the error text the
 * server returned. An exception from the call or from the UI steps goes to the outer catch, which
 * hides the wait dialog, logs the exception and shows it.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.EditInvoiceNumberRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class EditInvoiceCoroutine(
    private val packageId: Long,
    private val invoiceNumber: String,
    private val fragment: AdminShipmentsFragment
) {

    suspend fun run() {
        try {

            val response =
                ApiAdapter.getAdminApiClient()
                    .editInvoiceNumber(
                        packageId,
                        EditInvoiceNumberRequestBody(invoiceNumber)
                    )

            withContext(Dispatchers.Main) {
                hideWaitDialogAfterEditInvoice(fragment)
            }

            // Success needs both a 2xx status and a non-null body, so a 2xx reply with no body
            // falls into the error branch.
            if (response.isSuccessful && response.body() != null) {

                withContext(Dispatchers.Main) {
                    Helper.showSuccessMessage(
                        fragment.requireContext(),
                        fragment.getString(R.string.operation_completed_successfully)
                    )
                }

            } else {

                // A missing or unparsable error body falls back to the general error message
                try {
                    // A JSON object without an "error" key still parses, so that case does not
                    // fall back to the general message.
                    val jObjError = JSONObject(response.errorBody()!!.string())

                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(
                            fragment.requireContext(),
                            jObjError.optString("error")
                        )
                    }
                } catch (e: Exception) {

                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(
                            fragment.requireContext(),
                            fragment.getString(R.string.error_general)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                fragment.hideWaitDialog()
            }
            // Logs the exception together with a stack trace taken at this catch site.
            Helper.logException(e, Throwable().stackTraceToString())

            withContext(Dispatchers.Main) {
                if (e.message?.isNotEmpty() == true) {
                    Helper.showErrorMessage(fragment.requireContext(), e.message)
                } else {
                    Helper.showErrorMessage(fragment.requireContext(), e.stackTraceToString())
                }
            }
        }
    }
}
