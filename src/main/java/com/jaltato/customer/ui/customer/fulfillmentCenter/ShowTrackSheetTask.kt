/*
 * Opens the fulfillment order tracking bottom sheet for a fetched history response. The response's
 * items and its fulfillment order are passed to the sheet as fragment arguments under BundleKeys
 * names.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import android.os.Bundle

import com.jaltato.customer.api.responses.GetFulfillmentHistoryResponse
import com.jaltato.customer.data.model.FulfillmentHistoryItem
import com.jaltato.customer.ui.bottomSheets.FulfillmentOrderTrackBottomSheet
import com.jaltato.customer.utils.BundleKeys

class ShowTrackSheetTask(
    private val data: GetFulfillmentHistoryResponse,
    private val activity:  FulfillmentCenterActivity
) {
    suspend fun run() {
        val bottomSheetDialogFragment = FulfillmentOrderTrackBottomSheet()
        val bundle = Bundle()
        // putParcelableArrayList takes an ArrayList, so data.items must be one at runtime or this
        // cast throws.
        bundle.putParcelableArrayList(
            BundleKeys.FULFILLMENT_ORDER_DETAILS.toString(),
            data.items as ArrayList<FulfillmentHistoryItem>)

         bundle.putParcelable(BundleKeys.ORDER_KEY.toString(), data.fulfillmentOrder)
        // The arguments are attached before show, so the sheet has them when it is created.
        bottomSheetDialogFragment.setArguments(bundle)

        bottomSheetDialogFragment.show(activity.supportFragmentManager, "exampleBottomSheet")
    }
}
