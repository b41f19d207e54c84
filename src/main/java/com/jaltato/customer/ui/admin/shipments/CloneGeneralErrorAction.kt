/*
 * Shows the app's general error string as an error message when cloning fails.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

/**
 * Action for showCloneGeneralError flow in AdminShipmentsFragment
 */
fun AdminShipmentsFragment.showCloneGeneralError() {
    // Skipped when mContext is null.
    mContext?.let {
        Helper.showErrorMessage(it, getString(R.string.error_general))
    }
}
