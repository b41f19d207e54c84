package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.utils.Helper

class DeleteAttachmentImageException(
    private val e: Exception,
    private val fragment: AdminAddShipmentFragment
) {
    fun run() {
        // Falls back to the stack trace when the exception carries no message
        if (e.message != null) {
            // An empty message is treated like a missing one, so the stack trace is shown.
            if (e.message!!.length > 0)
                Helper.showErrorMessage(fragment.context, e.message)
            else
                Helper.showErrorMessage(fragment.context, e.stackTraceToString())
        } else
            Helper.showErrorMessage(fragment.context, e.stackTraceToString())
    }
}
