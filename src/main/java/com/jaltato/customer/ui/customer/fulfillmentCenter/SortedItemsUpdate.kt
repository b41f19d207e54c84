/*
 * Pushes a sorted-items response into the list adapter and the total field; the casts fail unless
 * the adapter is a FulfillmentSortedItemAdapter and the data is an ArrayList.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import com.jaltato.customer.api.responses.GetFulfillmentSortedItemsResponse
import com.jaltato.customer.data.model.FulfillmentSortedItem

internal fun FulfillmentCenterActivity.sortedItemsUpdate(response: GetFulfillmentSortedItemsResponse) {
    (binding.rvSortedItems.adapter as FulfillmentSortedItemAdapter).update(response.data as ArrayList<FulfillmentSortedItem>)
    // Shows the response's totalRecordsNo, not the size of the list just loaded.
    binding.textTotalPayments.setText(response.totalRecordsNo.toString())
}
