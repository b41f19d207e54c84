/*
 * Hides the wait dialog through hideWaitDialog and does no other error handling.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

fun FulfillmentCenterActivity.closeWaitDialogOnError() {
    hideWaitDialog()
}
