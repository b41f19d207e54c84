/*
 * Closes the activity's wait dialog by delegating to hideWaitDialog.
 */
package com.jaltato.customer.ui.customer.wallet

internal fun CustomerWalletActivity.hideWaitDialogAfterUpload() {
    hideWaitDialog()
}
