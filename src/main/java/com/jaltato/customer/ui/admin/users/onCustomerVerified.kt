/*
 * After a customer is verified, shows a success message, then resets paging to page 1 and reloads
 * the pending customers.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.ui.adapters.CustomersListAdapter
import com.jaltato.customer.utils.Helper

internal fun AdminUsersFragment.onCustomerVerified() {
    mContext?.run {
        Helper.showSuccessMessage(this, this@onCustomerVerified.getString(R.string.success_user_verified))
    }
    // Reload the pending customers from the first page
    currentPageIndex = 1
    // The cast throws if rvUsers holds anything other than a CustomersListAdapter.
    _binding?.run {
        (rvUsers.adapter as CustomersListAdapter).clearList()
    }
    callGetCustomers("PENDING")
}
