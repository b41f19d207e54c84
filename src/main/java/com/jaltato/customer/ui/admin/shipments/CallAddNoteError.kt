/*
 * Reports an add-note failure to the user through Helper, but only while the fragment's mContext
 * is non-null.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

internal class CallAddNoteError(
    private val fragment: AdminShipmentsFragment,
    private val e: Exception
) {
    fun run() {
        if (fragment.mContext != null) {
            // A null or empty message falls back to the full stack trace text.
            if (e.message != null && e.message!!.isNotEmpty()) {
                Helper.showErrorMessage(fragment.mContext!!, e.message)
            } else {
                Helper.showErrorMessage(fragment.mContext!!, e.stackTraceToString())
            }
        }
    }
}
