/*
 * Hides the fragment's wait dialog by calling hideWaitDialog and nothing else.
 */
package com.jaltato.customer.ui.customer.shipments

internal fun ShipmentsFragment.hideSwapErrorWaitDialog() {
    hideWaitDialog()
}
