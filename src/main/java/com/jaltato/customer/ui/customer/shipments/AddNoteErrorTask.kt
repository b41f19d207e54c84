/*
 * Shows the exception message as an error, or its stack trace if the message is null or empty;
 * skipped when mContext is null.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.utils.Helper

class AddNoteErrorTask(private val fragment: ShipmentsFragment, private val e: Exception) {
    fun run() {
        fragment.mContext?.let {
            if (e.message != null && e.message!!.isNotEmpty())
                Helper.showErrorMessage(it, e.message)
            else
                Helper.showErrorMessage(it, e.stackTraceToString())
        }
    }
}
