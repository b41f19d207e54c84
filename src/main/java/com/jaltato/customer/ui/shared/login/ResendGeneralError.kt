/*
 * Shows the generic error string resource as an error message, with no detail.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun LoginActivity.showResendGeneralError(){
    Helper.showErrorMessage(
        this,
        getString(R.string.error_general)
    )
}
