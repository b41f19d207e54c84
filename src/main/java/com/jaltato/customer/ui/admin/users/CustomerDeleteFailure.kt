/*
 * Shows an error message when deleting a customer fails, but only while the fragment's mContext is
 * set.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.utils.Helper

class CustomerDeleteFailure(private val fragment: AdminUsersFragment, private val exception: Exception) {

    operator fun invoke() {

        val mContext = fragment.mContext

        // When mContext is null, the failure is dropped and no message is shown.
        if (mContext != null) {
            // A null or empty message is replaced by the stack trace.
            if (exception.message != null && exception.message!!.isNotEmpty()) {
                Helper.showErrorMessage(
                    mContext,
                    exception.message
                )
            } else {
                Helper.showErrorMessage(
                    mContext,
                    exception.stackTraceToString()
                )
            }
        }

    }

}
