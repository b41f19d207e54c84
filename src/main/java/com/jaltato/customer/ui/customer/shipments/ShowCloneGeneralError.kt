package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

/** Shows a generic error when the clone lookup fails. */
internal suspend fun ShipmentsFragment.showCloneGeneralError() {
    // Without a context, nothing is shown.
    if (mContext != null) {
        Helper.showErrorMessage(mContext!!, getString(R.string.error_general))
    }
}
