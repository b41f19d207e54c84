/*
 * Hides the activity's wait dialog by delegating to hideWaitDialog, with no other work.
 */
package com.jaltato.customer.ui.customer.addOrder

internal suspend fun AddOrderActivity.hideWaitDialogAfterUpload() {
    hideWaitDialog()
}
