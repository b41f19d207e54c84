/*
 * Tracks a shipment by barcode through the guest endpoint and reports the result on the given
 * activity. The network call runs in the caller's coroutine context, and each UI step is wrapped
 * in withContext(Dispatchers.Main). A successful response with a body opens a
 * ShipmentTrackBottomSheet carrying the node list and the package. An error response shows the
 * parsed JSON error through showTrackError, or falls back to showTrackFailure. A thrown exception
 * is logged and then shown inline: its message if non-empty, otherwise its stack trace, as
 * ShowTrackNotificationError does.
 */
package com.jaltato.customer.utils

import android.os.Bundle
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class TrackShipmentGuestTask(
    private val barcode: String,
    private val isLoggedIn: Boolean,
    private val activity: JaltaToActivity
) {


    suspend fun run() {
        try {

            // the first parameter keeps its default value
            val response = ApiAdapter.getApiClient().trackPackageGuest(barcode = barcode)

            withContext(Dispatchers.Main) {
                hideWaitAfterTrackResponse(activity)
            }

            if (response.isSuccessful && response.body() != null) {

                // The non-null assertion is backed by the check on the line above. The body is
                // read once and reused for both bundle entries.
                val pkg = response.body()!!

                val shipmentTrackBottomSheet = ShipmentTrackBottomSheet(isLoggedIn)

                val bundle = Bundle()
                // The node list gets its own key even though pkg, stored below, still holds it.
                bundle.putParcelableArrayList(
                    BundleKeys.NODES_KEY.toString(),
                    pkg.nodes as ArrayList<TrackNode>
                )
                bundle.putParcelable(
                    BundleKeys.PKG_KEY.toString(),
                    pkg
                )
                shipmentTrackBottomSheet.arguments = bundle
                // Only show needs the main thread; the sheet and its bundle are built in the
                // caller's context.
                withContext(Dispatchers.Main) {
                    shipmentTrackBottomSheet.show(
                        activity.supportFragmentManager,
                        "exampleBottomSheet"
                    )
                }

                return
            } else {

                try {
                    // The assertion throws when there is no error body, and JSONObject throws on
                    // non-JSON text. Both throws are swallowed by the empty catch.
                    val errObj =
                        JSONObject(response.errorBody()!!.string())

                    withContext(Dispatchers.Main) {
                        showTrackError(activity, errObj)
                    }

                    return
                } catch (ex: Exception) {
                    // error body missing or unreadable; fall through to the generic failure
                }

                withContext(Dispatchers.Main) {
                    showTrackFailure(activity)
                }
            }

        } catch (ex: Exception) {
            // Also reached when a throw happens after the response-side hide call has already run.
            withContext(Dispatchers.Main) {
                hideWaitAfterTrackException(activity)
            }

            Helper.logException(
                ex,
                Throwable().stackTraceToString()
            )

            withContext(Dispatchers.Main) {
                // A null or empty message, such as from an exception built without one, falls back
                // to the full stack trace so the dialog is never blank.
                if (ex.message?.isNotEmpty() == true) {
                    Helper.showErrorMessage(
                        activity,
                        ex.message
                    )
                } else {
                    Helper.showErrorMessage(
                        activity,
                        ex.stackTraceToString()
                    )
                }
            }
        }
    }

}
