/*
 * Shows the general error string when an order-tracking error body can't be parsed.
 */
package com.jaltato.customer.utils

import com.jaltato.customer.R

internal fun JaltaToActivity.showTrackOrderGeneralError() {
    Helper.showErrorMessage(
        this,
        getString(R.string.error_general)
    )
}
