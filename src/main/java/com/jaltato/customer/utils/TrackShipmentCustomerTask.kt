/*
 * Looks up a shipment by barcode through the customer tracking endpoint and reports the outcome on
 * the given activity. run is a suspend function: the network call runs in the caller's context,
 * and every UI step switches to Dispatchers.Main. A successful response with a body is packed into
 * a Bundle and shown in a ShipmentTrackBottomSheet. An error response goes to showTrackError when
 * its body parses as JSON, and to showTrackFailure otherwise. A thrown exception is logged and
 * passed to showTrackErrorMessage.
 */
package com.jaltato.customer.utils

import android.os.Bundle
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class TrackShipmentCustomerTask(
    private val barcode: String,
    private val isLoggedIn: Boolean,
    private val activity: JaltaToActivity
) {


    suspend fun run() {
        try {

            val response = ApiAdapter.getApiClient().trackPackageCustomer(barcode)

            // Runs as soon as the call returns and before the status is checked, so both success
            // and error responses reach it.
            withContext(Dispatchers.Main) {
                hideWaitAfterTrackResponse(activity)
            }

            if (response.isSuccessful && response.body() != null) {

                val pkg = response.body()

                val shipmentTrackBottomSheet = ShipmentTrackBottomSheet(isLoggedIn)
                val bundle = Bundle()
                // The cast needs nodes to be an ArrayList at runtime. Any other list type throws,
                // and the outer catch turns that into the exception path.
                bundle.putParcelableArrayList(
                    BundleKeys.NODES_KEY.toString(),
                    pkg!!.nodes as ArrayList<TrackNode>
                )
                bundle.putParcelable(
                    BundleKeys.PKG_KEY.toString(),
                    pkg!!
                )
                shipmentTrackBottomSheet.arguments = bundle
                withContext(Dispatchers.Main) {
                    shipmentTrackBottomSheet.show(
                        activity.supportFragmentManager,
                        "exampleBottomSheet"
                    )
                }

                // Returning here keeps the generic failure call below from also running.
                return
            } else {

                try {
                    val errObj =
                        JSONObject(response.errorBody()!!.string())

                    withContext(Dispatchers.Main) {
                        showTrackError(activity, errObj)
                    }

                    return
                } catch (ex: Exception) {
                    // error body missing or unreadable; fall through to the generic failure
                }

                // Reached only when the error body is absent or is not valid JSON.
                withContext(Dispatchers.Main) {
                    showTrackFailure(activity)
                }
            }

        } catch (ex: Exception) {
            // A throw from the network call happens before the response-side hide call, so this
            // path needs its own hide. A throw after that point also lands here.
            withContext(Dispatchers.Main) {
                hideWaitAfterTrackException(activity)
            }

            // The second argument is the stack at this catch site, not the exception's own trace.
            Helper.logException(
                ex,
                Throwable().stackTraceToString()
            )

            withContext(Dispatchers.Main) {
                showTrackErrorMessage(ex, activity)
            }
        }
    }

}
