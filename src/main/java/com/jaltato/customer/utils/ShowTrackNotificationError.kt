/*
 * Shows an exception on the given activity via Helper.showErrorMessage, using its message when
 * non-null and non-empty, else its full stack trace.
 */
package com.jaltato.customer.utils

internal class ShowTrackNotificationError(
    private val e: Exception,
    private val activity: JaltaToActivity
) {

    fun run() {
        if (e.message?.isNotEmpty() == true) {
            Helper.showErrorMessage(
                activity,
                e.message
            )
        } else {
            Helper.showErrorMessage(
                activity,
                e.stackTraceToString()
            )
        }
    }
}
