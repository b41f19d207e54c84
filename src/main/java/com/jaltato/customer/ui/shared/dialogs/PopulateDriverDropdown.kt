/*
 * Shows the given users in the dialog's driver dropdown list.
 */
package com.jaltato.customer.ui.shared.dialogs

import com.jaltato.customer.data.model.User
import com.jaltato.customer.utils.customViews.DropdownListAdapter

internal fun AdminChangePackageStatusDialog.populateDriverDropdown(data: List<User>) {
    val adapter = binding.dropdownDrivers.rvDropdownList.adapter as DropdownListAdapter
    adapter.update(data)
    // Expands the list by the user count, after the adapter already holds the new items.
    binding.dropdownDrivers.rvDropdownList.expand(data.size)
}
