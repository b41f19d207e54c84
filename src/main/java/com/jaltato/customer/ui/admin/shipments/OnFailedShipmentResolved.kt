/*
 * After a failed shipment is resolved, shows a success message if a context exists. Then it resets
 * to page 1, empties the adapter and reloads packages.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun AdminShipmentsFragment.onFailedShipmentResolved() {
    if (mContext != null) {
        Helper.showSuccessMessage(
            mContext!!,
            getString(R.string.success_failure_resolve_request)
        )
    }

    currentPageIndex = 1
    (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
    getPackages()
}
