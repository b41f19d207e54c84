/*
 * Puts the fetched customers into the customer dropdown's adapter, then expands the list by their
 * count.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.api.responses.GetCustomersResponseBody
import com.jaltato.customer.utils.customViews.DropdownListAdapter

class GetCustomersUpdateList(private val fragment: AdminAddShipmentFragment, private val data: GetCustomersResponseBody) {
    fun run() {
        (fragment.binding.dropdownCustomers.rvDropdownList.adapter as DropdownListAdapter).update(
            data.customers
        )
        // This runs after update, so the adapter already holds these rows; with zero customers it
        // passes 0.
        fragment.binding.dropdownCustomers.rvDropdownList.expand(data.customers.size)
    }
}
