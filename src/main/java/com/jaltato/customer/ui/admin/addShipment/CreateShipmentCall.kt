/*
 * Sends an add-shipment request to the admin API and reports the outcome through the fragment.
 * run() must be called from a coroutine, and every UI touch is switched to the main dispatcher.
 * The wait dialog is hidden first. A failed reply is shown through ShowEditShipmentError, or
 * through a general message if its error body cannot be read. Success clears newItemViews, then
 * either rebuilds the form or opens the shipment screen. Exceptions are logged and shown through
 * ShowEditShipmentException.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class CreateShipmentCall(
    private val body: AddShipmentRequestBody,
    private val fragment: AdminAddShipmentFragment
) {
    suspend fun run() {
        try {
            // The request runs on the caller's dispatcher, so the caller decides which thread does
            // the network work.
            val response = ApiAdapter.getAdminApiClient().addShipment(body)
            withContext(Dispatchers.Main) {
                fragment.hideWaitDialog()
            }

            // A successful status with a null body is also treated as a failure.
            if (!response.isSuccessful || response.body() == null) {
                try {
                    // If errorBody() is null, or its text is not a JSON object, the inner catch
                    // shows the general error instead.
                    val errorBody = response.errorBody()!!.string()
                    val jObjError = JSONObject(errorBody)
                    withContext(Dispatchers.Main) {
                        ShowEditShipmentError(fragment, jObjError).run()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(
                            fragment.requireContext(),
                            fragment.getStringForFragment(R.string.error_general)
                        )
                    }
                }
                // Returning here keeps the failure path from reaching the success handling below.
                return
            }

            // Company 279 uses its own success wording
            val msg = if (Helper.companyId == 279L)
                fragment.getStringForFragment(R.string.success_package_added_yaqout)
            else
                fragment.getStringForFragment(R.string.success_package_added)

            withContext(Dispatchers.Main) {
                fragment.newItemViews.clear()
                Helper.showSuccessMessage(fragment.requireContext(), msg)
                // If the switch is checked, the form is rebuilt for another entry. Otherwise the
                // app navigates away, but only when the host is AdminMainActivity. With any other
                // host, nothing happens.
                if (fragment.binding.switchAddOtherPackage.isChecked) {
                    fragment.recreateFragment()
                } else {
                    val activity = fragment.requireActivity()
                    if (activity is AdminMainActivity) {
                        activity.navigateToShipment()
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                fragment.hideWaitDialog()
            }
            // The stack trace comes from a new Throwable, so it records this catch site rather
            // than where e was thrown.
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                ShowEditShipmentException(e, fragment).run()
            }
        }
    }
}
