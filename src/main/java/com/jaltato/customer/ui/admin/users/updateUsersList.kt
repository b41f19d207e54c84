/*
 * Loads a fetched page of users into the list adapter and shows the server's total record count;
 * skipped when the binding is null.
 */
package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.api.responses.GetUsersResponse
import com.jaltato.customer.data.model.User
import com.jaltato.customer.ui.adapters.UsersListAdapter

import java.util.ArrayList

internal fun AdminUsersFragment.updateUsersList(data: GetUsersResponse) {
    _binding?.run {
        (rvUsers.adapter as UsersListAdapter).update(data.users as ArrayList<User>)
        textCount.text = data.totalRecordsNo.toString()
    }
}
