/*
 * Shows the localized R.string.error_general text through Helper's error message display.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun FulfillmentCenterActivity.showOrderGeneralError() {
    Helper.showErrorMessage(this, getString(R.string.error_general))
}
