/*
 * Loads fetched villages into the From or To address dropdown, chosen by tag, and expands that
 * list.
 */
package com.jaltato.customer.ui.customer.calculator

import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter

fun CalculatorActivity.updateVillagesDropdown(tag: DropdownTag, data: GetVillagesResponse){
    // Any other tag changes nothing. The cast fails unless the list's adapter is a
    // DropdownListAdapter.
    if(tag == DropdownTag.CALCULATOR_FROM_ADDRESS){
        (binding.dropdownFrom.rvDropdownList.adapter as DropdownListAdapter).update(data.data)
        // Passes the item count, so 3 villages give expand(3).
        binding.dropdownFrom.rvDropdownList.expand(data.data.size)
    } else if(tag == DropdownTag.CALCULATOR_TO_ADDRESS){
        (binding.dropdownTo.rvDropdownList.adapter as DropdownListAdapter).update(data.data)
        binding.dropdownTo.rvDropdownList.expand(data.data.size)
    }
}
