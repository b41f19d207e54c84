/*
 * Runs as a suspend call that picks an API client, awaits the tracking response and performs each
 * UI step on the main dispatcher. Success shows ShipmentTrackBottomSheet with the package and its
 * nodes as arguments. A failed response shows the parsed JSON error, and falls back to a generic
 * failure message if that can't be parsed. Exceptions hide the loader, are logged and are shown as
 * a tracking error.
 */
package com.jaltato.customer.utils

import android.os.Bundle
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Tracks a package from a notification, using the admin API when an admin is signed in.
class TrackPackageLoggedInTask(
    private val packageId: Long,
    private val isLoggedIn: Boolean,
    private val activity: JaltaToActivity,
) {

    suspend operator fun invoke() {
        try {
            // Stored admin info selects the admin endpoint; otherwise the customer endpoint is
            // used. Both receive the numeric id unchanged, for example 1234L.
            val apiCall = if (SharedPreferenceWrapper.getAdminInfo() != null) {
                ApiAdapter.getAdminApiClient().trackPackageForNotifications(packageId)
            } else {
                ApiAdapter.getApiClient().trackPackageCustomerNotification(packageId)
            }
            // Called before the success check, so it runs for both good and error responses.
            withContext(Dispatchers.Main) {
                onResponseReceived(activity)
            }
            if (apiCall.isSuccessful && apiCall.body() != null) {
                val pkg = apiCall.body()!!
                val bottomSheetDialog = ShipmentTrackBottomSheet(isLoggedIn)
                val bundle = Bundle()
                // putParcelableArrayList takes an ArrayList, which is why nodes is cast.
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
            withContext(Dispatchers.Main) {
                hideLoading(activity)
            }
            // Throwable() records the current call stack as extra context alongside e.
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                ShowTrackNotificationError(e, activity).run()
            }
        }
    }
}
