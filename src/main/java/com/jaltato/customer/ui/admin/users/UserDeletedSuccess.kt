/*
 * After a user is deleted, shows a success message, resets paging, clears the list and reloads
 * users.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.R
import com.jaltato.customer.ui.adapters.UsersListAdapter
import com.jaltato.customer.utils.Helper

class UserDeletedSuccess(private val fragment: AdminUsersFragment) {

    operator fun invoke() {

        val mContext = fragment.mContext

        if (mContext != null) {
            Helper.showSuccessMessage(
                mContext,
                fragment.getString(R.string.success_user_deleted),
            )
        }

        fragment.currentPageIndex = 1

        // rvUsers must hold a UsersListAdapter here, or the cast throws.
        fragment._binding?.let { binding ->
            val adapter = binding.rvUsers.adapter as UsersListAdapter
            adapter.clearList()
        }

        // Unlike the customer reload, no status filter is passed.
        fragment.callGetUsers()
    }

}
