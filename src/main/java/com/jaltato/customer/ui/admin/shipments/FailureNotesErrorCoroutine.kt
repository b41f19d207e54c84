/*
 * Shows an exception as an error message, using its text if non-empty and otherwise its stack
 * trace, and shows nothing while fragment.mContext is null.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

class FailureNotesErrorCoroutine(private val fragment: AdminShipmentsFragment, private val e : Exception) {

    suspend fun run(){
        fragment.mContext?.let {
            if (e.message?.isNotEmpty() == true) {
                Helper.showErrorMessage(it, e.message)
            } else {
                Helper.showErrorMessage(it, e.stackTraceToString())
            }
        }
    }

}
