/*
 * Pushes village search results into the receiver-address dropdown and expands it by the number of
 * results.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.utils.customViews.DropdownListAdapter

class SearchVillagesSuccess(
    private val activity: AddOrderActivity,
    private val data: GetVillagesResponse
) {
    /**
     * The cast requires that the recycler's adapter is already a DropdownListAdapter; otherwise it
     * throws ClassCastException.
     */
    operator fun invoke() {
        (activity.binding.dropdownReceiverAddress.rvDropdownList.adapter as DropdownListAdapter).update(data.data)
        activity.binding.dropdownReceiverAddress.rvDropdownList.expand(data.data.size)
    }

}
