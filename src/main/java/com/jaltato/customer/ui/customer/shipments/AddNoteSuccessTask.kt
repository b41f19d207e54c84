/*
 * Shows a success message if mContext is set, then resets paging to page one, empties the adapter
 * and the cached package list, and refetches packages.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

class AddNoteSuccessTask(private val fragment: ShipmentsFragment) {
    fun run() {
        fragment.mContext?.let {
            Helper.showSuccessMessage(it, fragment.getString(R.string.success_note_added))
        }
        fragment.currentPageIndex = 1
        (fragment.binding.rvShipments.adapter as ShipmentsListAdapter).clearList()
        fragment.allPackagesList = null
        fragment.getPackages()
    }
}
