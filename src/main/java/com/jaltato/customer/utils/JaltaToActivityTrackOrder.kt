/*
 * Looks up a fulfillment order's tracking history by barcode, then shows it in a bottom sheet or
 * shows an error message. The network call runs on the caller's dispatcher, and each UI step
 * switches to Main. On success, the history items and the order go into a Bundle that becomes the
 * sheet's arguments. On an HTTP failure, the "error" field of the JSON error body is shown, and
 * the general error string is used if that body can't be read. Any thrown exception hides the wait
 * dialog, is logged, and has its message shown.
 */
package com.jaltato.customer.utils

import android.os.Bundle
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetFulfillmentHistoryResponse
import com.jaltato.customer.data.model.FulfillmentHistoryItem
import com.jaltato.customer.ui.bottomSheets.FulfillmentOrderTrackBottomSheet
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JaltaToActivity.trackOrder(barcode: String) {
    try {

        // A null response makes the `!!` below throw, so it ends in the outer catch.
        val response = ApiAdapter.apiClient.trackOrder(barcode = barcode)

        withContext(Dispatchers.Main) {
            // The dialog is hidden before branching, so it closes on both success and HTTP
            // failure; the exception path closes it separately.
            hideWaitDialog()
        }

        if (response!!.isSuccessful && response.body() != null) {
            val getTrackOrderResponse: GetFulfillmentHistoryResponse =
                response.body() as GetFulfillmentHistoryResponse

            val bottomSheetDialogFragment = FulfillmentOrderTrackBottomSheet()
            val bundle = Bundle()
            // The cast requires `items` to already be an ArrayList; any other List type throws
            // ClassCastException, which the outer catch handles.
            bundle.putParcelableArrayList(
                BundleKeys.FULFILLMENT_ORDER_DETAILS.toString(),
                getTrackOrderResponse.items as ArrayList<FulfillmentHistoryItem>
            )
            bundle.putParcelable(
                BundleKeys.ORDER_KEY.toString(),
                getTrackOrderResponse.fulfillmentOrder
            )
            bottomSheetDialogFragment.arguments = bundle
            withContext(Dispatchers.Main) {
                // Showing the sheet commits a fragment transaction, so it has to run on the main
                // thread.
                bottomSheetDialogFragment.show(supportFragmentManager, "exampleBottomSheet")
            }
        } else {
            // Only parsing the error body falls back to the general error message
            try {
                val errorBody = response.errorBody()!!.string()
                // For example, a body of {"error":"Not found"} shows "Not found".
                val apiError = JSONObject(errorBody)
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(
                        this@trackOrder,
                        apiError.optString("error")
                    )
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showTrackOrderGeneralError()
                }
            }
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            hideTrackOrderWaitDialog()
        }

        // A fresh Throwable is logged with the caught exception, so the log records this call
        // site's stack.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            showTrackOrderException(e)
        }
    }
}
