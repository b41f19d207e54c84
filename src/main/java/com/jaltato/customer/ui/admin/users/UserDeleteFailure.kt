/*
 * Shows an error message when deleting a user fails, but only while the fragment's mContext is
 * set.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.utils.Helper

class UserDeleteFailure(private val fragment: AdminUsersFragment, private val exception: Exception) {

    operator fun invoke() {

        val mContext = fragment.mContext

        // With a null mContext nothing is shown, and an empty or null message falls back to the
        // stack trace.
        if (mContext != null) {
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
