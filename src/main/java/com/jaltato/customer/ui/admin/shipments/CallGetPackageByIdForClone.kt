/*
 * Fetches a package through the admin API for cloning and reports the outcome on the main thread:
 * a usable body opens the clone screen, a JSON error body shows its message, and anything else
 * shows a general error.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Call API to get package by ID for cloning
 */
internal suspend fun AdminShipmentsFragment.loadPackageForClone(packageId: Long) {
    try {
        val response = ApiAdapter.getAdminApiClient().getPackageById(packageId)
        withContext(Dispatchers.Main) {
            // Closes the dialog before the body is checked, so it closes for success and error
            // responses alike.
            hideCloneWaitDialog()
        }

        if (response.isSuccessful && response.body() != null) {
            val clonedPackage = response.body()!!
            withContext(Dispatchers.Main) {
                navigateToClone(clonedPackage)
            }
        } else {
            // Handle error response
            try {
                // A missing or non-JSON error body throws here and falls through to the general
                // error below.
                val errorBody = response.errorBody()!!.string()
                val jObjError = JSONObject(errorBody)
                withContext(Dispatchers.Main) {
                    showCloneErrorMessage(jObjError)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showCloneGeneralError()
                }
            }
        }
                } catch (ex: Exception) {
        withContext(Dispatchers.Main) {
            hideCloneWaitDialogAfterError()
        }
        Helper.logException(ex, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            showCloneException(ex)
        }
    }
}
