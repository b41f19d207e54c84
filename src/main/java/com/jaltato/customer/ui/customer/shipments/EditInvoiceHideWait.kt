/*
 * Hides the fragment's wait dialog when invoked.
 */
package com.jaltato.customer.ui.customer.shipments

internal class EditInvoiceHideWait(private val fragment: ShipmentsFragment) {
    operator fun invoke() {
        fragment.hideWaitDialog()
    }
}
