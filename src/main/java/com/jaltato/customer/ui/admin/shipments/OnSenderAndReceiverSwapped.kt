/*
 * After sender and receiver are swapped, shows a completion message when a context exists. Then it
 * resets paging to page 1, empties the adapter and reloads packages.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal fun AdminShipmentsFragment.onSenderAndReceiverSwapped() {


    if (mContext != null) {
        Helper.showSuccessMessage(
            mContext!!,
            getString(R.string.operation_completed_successfully)
        )
    }

    currentPageIndex = 1
    (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
    getPackages()
}
