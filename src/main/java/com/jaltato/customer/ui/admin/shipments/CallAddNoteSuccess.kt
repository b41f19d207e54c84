/*
 * Confirms an added note, then resets paging to page 1, empties the shipment adapter and reloads
 * packages.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

internal class CallAddNoteSuccess(private val fragment: AdminShipmentsFragment) {

    fun run() {
        if (fragment.mContext != null) {
            Helper.showSuccessMessage(fragment.mContext!!, fragment.getString(R.string.success_note_added))
        }

        fragment.currentPageIndex = 1

        // The adapter must be an AdminShipmentsListAdapter, otherwise this cast throws
        // ClassCastException.
        val shipmentListAdapter = fragment.binding.rvShipments.adapter as AdminShipmentsListAdapter
        shipmentListAdapter.clearList()

        fragment.getPackages()
    }
}
