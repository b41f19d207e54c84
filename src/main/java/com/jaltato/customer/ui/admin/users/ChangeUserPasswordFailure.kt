/*
 * Shows an error message on the admin users fragment after a user password change fails.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.utils.Helper

class ChangeUserPasswordFailure(private val fragment: AdminUsersFragment, private val exception: Exception) {

    operator fun invoke() {
        // Without a usable message, the full stack trace is shown instead.
        if (exception.message != null && exception.message!!.isNotEmpty()) {
            Helper.showErrorMessage(
                fragment.requireContext(),
                exception.message
            )
        } else {
            Helper.showErrorMessage(
                fragment.requireContext(),
                exception.stackTraceToString()
            )
        }
    }

}
