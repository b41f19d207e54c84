/*
 * Closes the activity's wait dialog, exactly as sortedItemsHideWaitDialog does.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

internal fun FulfillmentCenterActivity.sortedItemsHideWaitDialogOnFail() {
    hideWaitDialog()
}
