/*
 * Looks up a package by barcode through the admin API client, then either opens a bottom sheet
 * with its tracking nodes or shows an error. The request runs in the caller's coroutine context.
 * Hiding the wait dialog, showing the sheet and showing error messages are each switched to the
 * main dispatcher. The wait dialog is hidden on both the response path and the thrown-exception
 * path.
 */
package com.jaltato.customer.utils

import android.os.Bundle

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.utils.Helper.Companion.logException
import com.jaltato.customer.utils.Helper.Companion.showErrorMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

suspend fun trackAdminShipment(barcode : String, activity : JaltaToActivity ) {
 try {
  val response = ApiAdapter.adminApiClient.trackPackage(barcode)
  // The dialog is hidden before the response is checked, so it closes whether the lookup succeeded
  // or returned an error status.
  withContext(Dispatchers.Main) {
   activity.hideWaitDialog()
  }
  if (response.isSuccessful && response.body() != null) {
   val shipment = response.body()!!
   val bottomSheet = ShipmentTrackBottomSheet(true)
   val b = Bundle()
   // The sheet gets the node list under one key and the whole shipment under another. The cast
   // requires nodes to be an ArrayList at runtime.
   b.putParcelableArrayList(
    BundleKeys.NODES_KEY.toString(),
    shipment.nodes as ArrayList<TrackNode>
   )
   b.putParcelable(BundleKeys.PKG_KEY.toString(), shipment)
   bottomSheet.arguments = b
   withContext(Dispatchers.Main) {
    bottomSheet.show(activity.supportFragmentManager, "exampleBottomSheet")
   }
  } else {
   try {
    // A failed response body is read as a JSON object with an "error" field. If the body is absent
    // or is not valid JSON, the inner catch shows the general error string instead.
    val message = response.errorBody()!!.string()
    val jObjError = JSONObject(message)
    withContext(Dispatchers.Main) {
     showErrorMessage(activity, jObjError.optString("error"))
    }
   } catch (e: java.lang.Exception) {
    // the error body could not be read or parsed
    withContext(Dispatchers.Main) {
     showErrorMessage(activity, activity.getString(R.string.error_general))
    }
   }
  }
 } catch (ex: Exception) {
  // This runs when anything outside the inner error-body handling throws, such as the request
  // itself, so the dialog is hidden here too.
  withContext(Dispatchers.Main) {
   activity.hideWaitDialog()
  }
  // Logs the exception along with a stack trace of this call site, taken from a new Throwable.
  logException(ex, Throwable().stackTraceToString())
  withContext(Dispatchers.Main) {
   if (ex.message != null && ex.message!!.isNotEmpty()) {
    showErrorMessage(activity, ex.message!!)
   } else {
    showErrorMessage(activity, ex.stackTraceToString())
   }
  }
 }
}
