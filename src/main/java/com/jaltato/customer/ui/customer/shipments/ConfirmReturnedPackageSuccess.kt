/*
 * After a returned package is confirmed, shows success and resets the page index, adapter and
 * cached list before `getPackages` reloads from page 1.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun ShipmentsFragment.confirmReturnedPackageSuccess() {
  if (mContext == null)
    return

  Helper.showSuccessMessage(mContext!!, getString(R.string.operation_completed_successfully))
  currentPageIndex = 1
  (binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
  allPackagesList = null
  getPackages()
}
