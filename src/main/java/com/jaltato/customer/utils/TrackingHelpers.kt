/*
 * Routes each tracking request to a task object, and gives the tasks' shared UI steps their own
 * names, all resolving to one of four activity helpers. The search functions build a new task on
 * each call and run it at once: shipment searches take a barcode string and call run(), while
 * package searches take a numeric id and call the task's invoke operator. The many response and
 * error names below map onto one of four calls: hiding the wait dialog, showing a JSON error,
 * showing a general error, or showing an exception.
 */
package com.jaltato.customer.utils

import org.json.JSONObject
import com.jaltato.customer.utils.trackOrder as trackOrderTask

// Entry points of JaltaToActivity's tracking calls and the steps the tracking tasks share. Each
// runs the task or helper that already holds the work.

suspend fun searchShipmentLoggedIn(barcode: String, isLoggedIn: Boolean, activity: JaltaToActivity) {
    TrackShipmentCustomerTask(barcode, isLoggedIn, activity).run()
}

suspend fun searchShipmentGuest(barcode: String, isLoggedIn: Boolean, activity: JaltaToActivity) {
    TrackShipmentGuestTask(barcode, isLoggedIn, activity).run()
}

suspend fun searchPackageLoggedIn(packageId: Long, isLoggedIn: Boolean, activity: JaltaToActivity) {
    // The trailing () calls the task's suspend invoke operator, so the lookup runs inside this
    // caller's coroutine.
    TrackPackageLoggedInTask(packageId, isLoggedIn, activity)()
}

suspend fun searchPackageGuest(packageId: Long, isLoggedIn: Boolean, activity: JaltaToActivity) {
    TrackPackageGuestTask(packageId, isLoggedIn, activity)()
}

suspend fun searchAdminShipment(barcode: String, activity: JaltaToActivity) {
    trackAdminShipment(barcode, activity)
}

/**
 * The member JaltaToActivity.trackOrder(barcode) hides the extension of the same name, so the
 * extension is reached through its import alias.
 */
suspend fun searchOrder(barcode: String, activity: JaltaToActivity) {
    activity.trackOrderTask(barcode)
}

/**
 * The logged-in package task calls this after every response, and the guest task calls the next
 * name; both only hide the wait dialog.
 */
internal fun onResponseReceived(activity: JaltaToActivity) = hideTrackOrderWaitDialog(activity)

internal fun onGuestResponseReceived(activity: JaltaToActivity) = hideTrackOrderWaitDialog(activity)

/**
 * Called from the package tasks' outer catch, where the response step may have been skipped.
 */
internal fun hideLoading(activity: JaltaToActivity) = hideTrackOrderWaitDialog(activity)

internal fun hideWaitAfterTrackResponse(activity: JaltaToActivity) = hideTrackOrderWaitDialog(activity)

internal fun hideWaitAfterTrackException(activity: JaltaToActivity) = hideTrackOrderWaitDialog(activity)

internal fun showApiErrorMessage(activity: JaltaToActivity, jObjError: JSONObject) = showTrackOrderError(activity, jObjError)

internal fun showTrackError(activity: JaltaToActivity, jObjError: JSONObject) = showTrackOrderError(activity, jObjError)

/**
 * The package tasks fall back to this when an error body is missing or is not JSON.
 */
internal fun showFailure(activity: JaltaToActivity) = activity.showTrackOrderGeneralError()

internal fun showTrackFailure(activity: JaltaToActivity) = activity.showTrackOrderGeneralError()

/**
 * Unlike the JSON helpers above, this takes the caught exception itself.
 */
internal fun showTrackErrorMessage(ex: Exception, activity: JaltaToActivity) = activity.showTrackShipmentException(ex)
