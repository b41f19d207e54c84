/*
 * Shows an upload attachment exception to the user through Helper, without logging it.
 */
package com.jaltato.customer.ui.customer.addOrder

import android.content.Context
import com.jaltato.customer.utils.Helper

/**
 * Displays the error message for upload attachment exception.
 */
class UploadAttachmentErrorDisplay(
    private val e: Exception,
    private val context: Context?
) {

    fun show() {
        // When the message is null or empty, the full stack trace is shown instead.
        if (e.message?.isNotEmpty() == true) {
            Helper.showErrorMessage(context, e.message)
        } else {
            Helper.showErrorMessage(context, e.stackTraceToString())
        }
    }

}
