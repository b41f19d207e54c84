/*
 * Cancels a shipment through the API from a coroutine and reports the result on the fragment,
 * switching to the main dispatcher for each UI call. The wait dialog is hidden before any success
 * or error message is shown.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ShipmentsFragment.submitCancelShipment(packageId: Long) {
  try {
    var response = ApiAdapter.apiClient.cancelShipment(packageId)
    withContext(Dispatchers.Main) { hideWaitDialog() }
    // A successful status with a null body is handled by the error branch below.
    if (response.isSuccessful && response.body() != null) {

      val successMessage  : String
      // Company id 279 gets its own success string; every other company gets the default one.
      if (Helper.getCompanyId() == 279L) {
        successMessage = getString(R.string.success_shipment_deleted_yaqout)
      } else {
        successMessage = getString(R.string.success_shipment_deleted)

      }

      withContext(Dispatchers.Main) { cancelShipmentSuccess(successMessage) }

    } else {
      // A missing error body makes `!!` throw, and a body that is not JSON makes `JSONObject`
      // throw; either way the inner catch shows the generic error.
      try {
        var jObjError = JSONObject(response.errorBody()!!.string())
        withContext(Dispatchers.Main) { showJsonError(jObjError) }
      } catch (e: Exception) {
        withContext(Dispatchers.Main) { showGeneralError() }
      }
    }
  } catch (e: Exception) {
    withContext(Dispatchers.Main) { hideWaitDialog() }
    Helper.logException(e, Throwable().stackTraceToString())
    withContext(Dispatchers.Main) { cancelShipmentError(e) }
  }
}
