/*
 * Wraps an exception and the login activity so that invoke can show that exception as an error
 * message.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.utils.Helper

internal class ApproveCompanyPolicyFailure(
    private val e: Exception,
    private val activity: LoginActivity) {
    fun invoke() {

        // A null or empty message falls back to the full stack trace, so the error dialog still
        // has text to show.
        if (e.message != null && e.message!!.isNotEmpty())
            Helper.showErrorMessage(
                activity,
                e.message
            )
        else
            Helper.showErrorMessage(
                activity,
                e.stackTraceToString()
            )
    }

}
