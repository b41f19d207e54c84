/*
 * Holds an exception and the login activity; invoke shows the exception's message, or its stack
 * trace when the message is null or empty.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.utils.Helper

internal class CustomerInfoFailure(
    private val e: Exception,
    private val activity: LoginActivity
) {
    fun invoke() {
        if (e.message != null && e.message!!.isNotEmpty())
            Helper.showErrorMessage(activity, e.message)
        else
            Helper.showErrorMessage(
                activity,
                e.stackTraceToString()
            )
    }

}
