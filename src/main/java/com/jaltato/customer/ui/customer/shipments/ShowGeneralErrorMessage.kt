/*
 * Shows the generic error string as an error message, and does nothing when the fragment has no
 * context.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun showGeneralErrorMessage(fragment: ShipmentsFragment) {
    if (fragment.mContext != null) {
        Helper.showErrorMessage(
            fragment.mContext!!,
            fragment.getString(R.string.error_general)
        )
    }
}
