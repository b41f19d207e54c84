/*
 * Reports a failed customer load through Helper, using requireActivity(), which throws if the
 * fragment is not attached to an activity.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

class GetCustomersException(
    private val e: Exception,
    private val fragment: AdminAddShipmentFragment
) {
    fun run() {
        // Falls back to the stack trace when the exception carries no message
        if (e.message != null) {
            // The outer null check lets the !! pass, and an empty message also takes the
            // stack-trace path.
            if (e.message!!.length > 0)
                Helper.showErrorMessage(fragment.requireActivity(), e.message)
            else
                Helper.showErrorMessage(fragment.requireActivity(), e.stackTraceToString())
        } else
            Helper.showErrorMessage(fragment.requireActivity(), e.stackTraceToString())
    }
}
