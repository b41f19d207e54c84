/*
 * Shows the resend-code success string as a success message.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun LoginActivity.showResendSuccess() {
    Helper.showSuccessMessage(this, getString(R.string.success_resend_code))
}
