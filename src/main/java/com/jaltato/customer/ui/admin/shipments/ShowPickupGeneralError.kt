package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

/**
 * Show general error message when fetching the shipment for a pickup package
 */
internal suspend fun AdminShipmentsFragment.showPickupGeneralError() {
    // Nothing is shown when mContext is null, and no exception is raised.
    if (mContext != null) {
        Helper.showErrorMessage(mContext!!, getString(R.string.error_general))
    }
}
