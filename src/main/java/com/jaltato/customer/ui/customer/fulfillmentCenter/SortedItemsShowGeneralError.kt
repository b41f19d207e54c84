/*
 * Shows the general error string resource as an error message through Helper.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun FulfillmentCenterActivity.sortedItemsShowGeneralError() {
    Helper.showErrorMessage(context, getString(R.string.error_general))
}
