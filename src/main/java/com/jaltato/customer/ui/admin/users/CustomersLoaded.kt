/*
 * Puts a loaded page of customers into the users list and shows the total record count.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.api.responses.GetCustomersResponseBody
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.ui.adapters.CustomersListAdapter

class CustomersLoaded(private val fragment: AdminUsersFragment, private val data: GetCustomersResponseBody) {

    operator fun invoke() {
        // Nothing happens when _binding is null; the casts throw if the adapter or the customers
        // list has another type.
        fragment._binding?.let { binding ->
            (binding.rvUsers.adapter as CustomersListAdapter).update(data.customers as ArrayList<Customer>)

            binding.textCount.text = data.totalRecordsNo.toString()
        }
    }

}
