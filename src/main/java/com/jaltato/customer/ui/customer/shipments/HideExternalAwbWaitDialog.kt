/*
 * Hides the external AWB wait by delegating to the fragment's shared hideWaitDialog.
 */
package com.jaltato.customer.ui.customer.shipments

fun ShipmentsFragment.hideExternalAwbWaitDialog() {
    hideWaitDialog()
}
