/*
 * Shows the delete success message when a context exists, then always clears the list and reloads
 * packages from page one.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

internal fun showDeleteSuccess(fragment: AdminShipmentsFragment, msg: String) {
    if (fragment.mContext != null) {
        Helper.showSuccessMessage(fragment.mContext!!, msg)
    }
    fragment.currentPageIndex = 1
    (fragment.binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
    fragment.getPackages()
}
