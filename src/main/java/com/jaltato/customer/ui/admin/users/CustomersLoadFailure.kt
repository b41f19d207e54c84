/*
 * Shows an error message when loading the customer list fails, but only while the fragment's
 * mContext is set.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.utils.Helper

class CustomersLoadFailure(private val fragment: AdminUsersFragment, private val exception: Exception) {

    operator fun invoke() {

        val mContext = fragment.mContext

        if (mContext != null) {
            // A null or empty message falls back to the stack trace, and a null mContext shows
            // nothing.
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
