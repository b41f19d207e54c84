package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun ShipmentsFragment.editInvoiceGeneralError() {
  // Generic fallback with no server detail; nothing shows if the fragment is detached.
  mContext?.let { Helper.showErrorMessage(it, getString(R.string.error_general)) }
}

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
