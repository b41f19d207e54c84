/*
 * Runs as a suspend call that fetches tracking data and then moves to the main dispatcher for
 * every UI step. The response callback fires first. A successful body then opens
 * ShipmentTrackBottomSheet with the node list and the package in its arguments. A failed response
 * shows the server's JSON error, or a generic failure if that body can't be read. Thrown
 * exceptions hide the loader, are logged and are shown as a tracking error.
 */
package com.jaltato.customer.utils

import android.os.Bundle
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Tracks a package from a notification through the guest tracking API.
class TrackPackageGuestTask(
    private val packageId: Long,
    private val isLoggedIn: Boolean,
    private val activity: JaltaToActivity,
) {

    suspend operator fun invoke() {
        try {
            // The numeric id is sent as the barcode text, so 1234 becomes "1234".
            val apiCall = ApiAdapter.getApiClient().trackPackageGuest(barcode = packageId.toString())
            withContext(Dispatchers.Main) {
                onGuestResponseReceived(activity)
            }
            if (apiCall.isSuccessful && apiCall.body() != null) {
                val pkg = apiCall.body()!!
                val bottomSheetDialog = ShipmentTrackBottomSheet(isLoggedIn)
                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    BundleKeys.NODES_KEY.toString(),
                    pkg.nodes as ArrayList<TrackNode>
                )
                bundle.putParcelable(BundleKeys.PKG_KEY.toString(), pkg)
                bottomSheetDialog.arguments = bundle
                withContext(Dispatchers.Main) {
                    bottomSheetDialog.show(activity.supportFragmentManager, "exampleBottomSheet")
                }
            } else {
                try {
                    // A null or non-JSON error body throws here and falls through to showFailure.
                    val jObjError = JSONObject(apiCall.errorBody()!!.string())
                    withContext(Dispatchers.Main) {
                        showApiErrorMessage(
                            activity,
                            jObjError
                        )
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        showFailure(activity)
                    }
                }
            }
        } catch (e: Exception) {
            // Needed here because an exception from the request skips the response callback.
            withContext(Dispatchers.Main) {
                hideLoading(activity)
            }
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                ShowTrackNotificationError(e, activity).run()
            }
        }
    }
}
