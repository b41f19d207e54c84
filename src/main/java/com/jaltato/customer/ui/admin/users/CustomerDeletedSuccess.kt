/*
 * After a customer is deleted, shows a success message, resets paging, empties the list and
 * reloads verified customers.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.ui.adapters.CustomersListAdapter
import com.jaltato.customer.utils.Helper

class CustomerDeletedSuccess(private val fragment: AdminUsersFragment) {

    operator fun invoke() {

        val mContext = fragment.mContext

        if (mContext != null) {
            Helper.showSuccessMessage(
                mContext,
                fragment.getString(R.string.success_customer_deleted),
            )
        }

        // The page index and list are reset before the reload, so the fetch starts from page 1 on
        // an empty list.
        fragment.currentPageIndex = 1

        // rvUsers must hold a CustomersListAdapter here, or the cast throws.
        fragment._binding?.let { binding ->
            val adapter = binding.rvUsers.adapter as CustomersListAdapter
            adapter.clearList()
        }

        fragment.callGetCustomers("VERIFIED")
    }

}
