/*
 * Shows the general error string from resources, and is skipped entirely when mContext is null.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun ShipmentsFragment.showSwapGeneralError() {
    mContext?.let { Helper.showErrorMessage(it, getStringForFragment(R.string.error_general)) }
}
