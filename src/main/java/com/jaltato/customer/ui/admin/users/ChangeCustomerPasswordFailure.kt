/*
 * Shows an error message on the admin users fragment after a customer password change fails.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.utils.Helper

class ChangeCustomerPasswordFailure(private val fragment: AdminUsersFragment, private val exception: Exception) {

    operator fun invoke() {
        // A null or empty message falls back to the full stack trace, so the error is never blank.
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
