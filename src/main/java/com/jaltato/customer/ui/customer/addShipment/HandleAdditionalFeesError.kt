/*
 * Hides the package cost section and logs the exception, with a stack trace captured at this call
 * site.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import com.jaltato.customer.utils.Helper
import kotlin.stackTraceToString

internal fun AddShipmentFragment.handleAdditionalFeesError(e: Exception) {
    binding.containerPackageCost.visibility = View.GONE
    Helper.logException(e,Throwable().stackTraceToString())
}
