/*
 * Reports a failed warehouse request on AddOrderActivity by showing the exception message, or its
 * full stack trace when that message is null or empty.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.utils.Helper

class GetWarehousesFailure(
    private val e: Exception,
    private val activity: AddOrderActivity,
) {
    operator fun invoke() {
        if (e.message != null && e.message!!.isNotEmpty())
            Helper.showErrorMessage(activity, e.message)
        else
            Helper.showErrorMessage(activity, e.stackTraceToString())
    }
}
