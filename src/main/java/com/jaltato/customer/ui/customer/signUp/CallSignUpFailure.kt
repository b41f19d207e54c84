/*
 * Reports a failed sign-up to the user, showing the stack trace when the exception message is null
 * or empty.
 */
package com.jaltato.customer.ui.customer.signUp

import androidx.annotation.UiThread
import com.jaltato.customer.utils.Helper

@UiThread
suspend fun SignUpActivity.callSignUpFailure(e: java.lang.Exception) {
    if (e.message == null || e.message!!.isEmpty())
        Helper.showErrorMessage(this, e.stackTraceToString())
    else
        Helper.showErrorMessage(this, e.message)
}
