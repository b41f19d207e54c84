/*
 * Closes the activity's wait dialog when order tracking throws.
 */
package com.jaltato.customer.utils

internal fun JaltaToActivity.hideTrackOrderWaitDialog() {
    hideWaitDialog()
}
