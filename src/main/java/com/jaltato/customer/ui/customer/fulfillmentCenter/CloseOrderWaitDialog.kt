/*
 * Hides the activity's wait dialog by delegating to hideWaitDialog.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

fun FulfillmentCenterActivity.closeOrderWaitDialog() {
    hideWaitDialog()
}
