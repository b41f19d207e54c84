/*
 * Shows the error_general string as an error message, only when mContext is set.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun ShipmentsFragment.showGeneralError() {
    if (mContext != null)
        Helper.showErrorMessage(mContext!!, getString(R.string.error_general))
}
