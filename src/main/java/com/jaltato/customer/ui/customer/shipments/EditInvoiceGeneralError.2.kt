package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal class EditInvoiceGeneralError(private val fragment: ShipmentsFragment) {
    operator fun invoke() {
        // Generic error text; nothing shows when the fragment has no context.
        fragment.mContext?.let {
            Helper.showErrorMessage(
                it,
                fragment.getString(R.string.error_general)
            )
        }
    }
}
