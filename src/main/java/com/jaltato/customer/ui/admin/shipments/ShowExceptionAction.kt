/*
 * Shows an exception to the user as an error message: its message text when that is present and
 * non-empty, otherwise its full stack trace.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

class ShowExceptionAction(private val e: Exception, private val fragment: AdminShipmentsFragment) {

    suspend fun run() {
        if (e.message != null && e.message?.length!! > 0) {
            Helper.showErrorMessage(fragment.requireActivity(), e.message)
        } else {
            Helper.showErrorMessage(fragment.requireActivity(), e.stackTraceToString())
        }

    }
}
