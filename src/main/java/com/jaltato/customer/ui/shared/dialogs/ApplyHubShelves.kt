/*
 * Loads the shelves returned in a GetShelvesResponse into the dialog's shelves dropdown list.
 */
package com.jaltato.customer.ui.shared.dialogs

import com.jaltato.customer.api.responses.GetShelvesResponse
import com.jaltato.customer.utils.customViews.DropdownListAdapter

internal fun AdminChangePackageStatusDialog.applyHubShelves(response: GetShelvesResponse) {
    val adapter = binding.dropdownShelves.rvDropdownList.adapter as DropdownListAdapter
    // A null data field empties the list instead of failing.
    adapter.update(response.data ?: arrayListOf())
}
