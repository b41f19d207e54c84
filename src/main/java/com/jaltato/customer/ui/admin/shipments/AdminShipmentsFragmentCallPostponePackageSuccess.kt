/*
 * After a successful postpone, shows the message and reloads the shipments list from the first
 * page, clearing its old rows first.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

fun AdminShipmentsFragment.callPostponePackageSuccess(msg: String) {
    mContext?.let { Helper.showSuccessMessage(it, msg) }
    currentPageIndex = 1
    (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearList()
    getPackages()
}
