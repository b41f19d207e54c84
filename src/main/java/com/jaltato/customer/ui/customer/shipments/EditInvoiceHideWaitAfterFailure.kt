/*
 * Hides the fragment's wait dialog, like EditInvoiceHideWait.
 */
package com.jaltato.customer.ui.customer.shipments

internal class EditInvoiceHideWaitAfterFailure(private val fragment: ShipmentsFragment) {
    operator fun invoke() {
        fragment.hideWaitDialog()
    }
}
