/*
 * Searches the admin customer API for verified customers matching a phrase and fills the
 * fragment's customer dropdown with the results. Network work runs in the caller's coroutine
 * context, while every touch of views or dialogs is switched to the main dispatcher. Error
 * responses and thrown exceptions each end in an error message shown to the user.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class CallGetCustomersLambda(
    private val searchPhrase: String,
    private val fragment: DistributorAdminAddShipmentFragment
) {
    internal suspend operator fun invoke() {
        try {
            // the first two parameters keep their default values
            val response =
                ApiAdapter.adminApiClient.getCustomers(
                    search = searchPhrase,
                    status = "VERIFIED"

                )
            // Success needs a 2xx status and a non-null body, which is then captured once for the
            // main-thread update.
            if (response.isSuccessful && response.body() != null) {
                val responseBody = response.body()!!
                withContext(Dispatchers.Main) {
                    (fragment.binding.dropdownCustomers.rvDropdownList.adapter as DropdownListAdapter).update(
                        responseBody.customers
                    )

                    fragment.binding.dropdownCustomers.rvDropdownList.expand(
                        responseBody.customers.size
                    )
                }
            } else {
                try {
                    // A null error body makes the !! throw, and invalid JSON throws as well; both
                    // reach the inner catch and its generic message.
                    val errorJsonObject: JSONObject? = JSONObject(response.errorBody()!!.string())
                    withContext(Dispatchers.Main) {
                        Helper.showErrorFromJSON(fragment.requireContext(), errorJsonObject!!)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(fragment.requireContext(), fragment.getStringForFragment(R.string.error_an_error_occured))
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                fragment.hideWaitDialog()
            }
            // The second argument is a fresh Throwable's stack trace, so it shows where this catch
            // ran, not where e came from.
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                if (e.message?.isNotEmpty() == true) {
                    Helper.showErrorMessage(
                        fragment.requireActivity(),
                        e.message
                    )
                } else {
                    Helper.showErrorMessage(
                        fragment.requireActivity(),
                        e.stackTraceToString()
                    )
                }
            }
        }
    }
}
