/*
 * Looks up a shipment by id and, on the main thread, passes the returned package to
 * createSwapPackage. Otherwise it hides the swap wait dialog and shows the parsed error body, or a
 * general error if that body cannot be read. Any other exception hides a separate error wait
 * dialog, is logged, and its text is shown.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.Helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/** Coroutine body of [ShipmentsFragment.callGetShipmentByIdToCreateSwapPackage]. */
internal class CreateSwapPackageLookup(
    private val packageId: Long,
    private val fragment: ShipmentsFragment,
) {
    suspend operator fun invoke() {
        try {
            val response = ApiAdapter.getApiClient().getShipmentById(packageId)
            // A null response throws here and goes to the outer catch. A success with an empty
            // body takes the error branch.
            if (response!!.isSuccessful && response.body() != null) {
                val p: Package = response.body()!!
                // Any exception thrown by createSwapPackage also reaches the outer catch.
                withContext(Dispatchers.Main) {
                    createSwapPackage(p, fragment)
                }
            } else {
                try {
                    // A missing or non-JSON error body throws here, which leads to the general
                    // error instead.
                    val jObjError = JSONObject(response.errorBody()!!.string())
                    withContext(Dispatchers.Main) {
                        fragment.hideSwapWaitDialog()
                        fragment.showSwapError(jObjError)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        fragment.hideSwapWaitDialog()
                        fragment.showSwapGeneralError()
                    }
                }
            }
        } catch (e: Exception) {
            // The wait dialog is hidden, then the exception text is shown.
            withContext(Dispatchers.Main) {
                fragment.hideSwapErrorWaitDialog()
            }
            // Throwable() records the stack at this call site, not the stack of e.
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                CreateSwapPackageShowException(fragment, e)()
            }
        }
    }
}
