/*
 * Hides the activity's wait dialog by delegating to hideWaitDialog.
 */
package com.jaltato.customer.ui.shared.login

internal fun LoginActivity.hideApproveCompanyPolicyWait() {
    hideWaitDialog()
}
