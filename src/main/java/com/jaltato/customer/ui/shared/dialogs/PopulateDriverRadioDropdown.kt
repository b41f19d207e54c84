/*
 * Shows the given users in the dialog's dropdownDriversRadio list, the same way as the driver
 * dropdown.
 */
package com.jaltato.customer.ui.shared.dialogs

import com.jaltato.customer.data.model.User
import com.jaltato.customer.utils.customViews.DropdownListAdapter

internal fun AdminChangePackageStatusDialog.populateDriverRadioDropdown(data: List<User>) {
    val adapter = (binding.dropdownDriversRadio.rvDropdownList.adapter as DropdownListAdapter)
    adapter.update(data)
    // Expands by the user count only after the adapter is updated.
    binding.dropdownDriversRadio.rvDropdownList.expand(data.size)
}
