/*
 * Shows the generic error string resource on this activity when no server message applies.
 */
package com.jaltato.customer.ui.shared.login

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun LoginActivity.showApproveCompanyPolicyGeneralError() {
    Helper.showErrorMessage(this, getString(R.string.error_general))
}
