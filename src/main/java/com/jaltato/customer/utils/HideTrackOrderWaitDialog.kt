/*
 * Dismisses the wait dialog by calling hideWaitDialog on the given activity.
 */
package com.jaltato.customer.utils

internal fun hideTrackOrderWaitDialog(activity : JaltaToActivity ) {
 activity.hideWaitDialog()
}
