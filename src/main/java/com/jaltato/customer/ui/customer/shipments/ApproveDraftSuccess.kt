/*
 * After a draft is approved, shows a success message and reloads the shipments list from the first
 * page.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

suspend fun ShipmentsFragment.approveDraftSuccess() {
    mContext?.let {
        Helper.showSuccessMessage(it, getString(R.string.operation_completed_successfully))
        // The page index, adapter rows and cached list are all reset before getPackages, so the
        // reload starts from page 1 on an empty list. None of this runs when mContext is null.
        this.currentPageIndex = 1
        (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
        this.allPackagesList = null
        getPackages()
    }
}
