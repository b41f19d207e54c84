/*
 * Closes the activity's wait dialog once sorted items have loaded.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

internal fun FulfillmentCenterActivity.sortedItemsHideWaitDialog() {
    hideWaitDialog()
}
