/*
 * Makes the service-type container visible, shows the selected type's value, and binds
 * serviceTypesList to the dropdown list through an adapter given this activity and the
 * SERVICE_TYPES tag.
 */
package com.jaltato.customer.ui.customer.calculator

import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter

internal fun CalculatorActivity.showServiceTypeDropdown() {
    binding.containerServiceType.visibility = View.VISIBLE
    binding.etServiceType.editText.setText(selectedServiceType?.value)
    // TYPE_NULL stops the soft keyboard from opening for this field.
    binding.etServiceType.editText.inputType = InputType.TYPE_NULL
    binding.dropdownServiceType.rvDropdownList.run {
        layoutManager = LinearLayoutManager(context)
        adapter = DropdownListAdapter(
            serviceTypesList, this@showServiceTypeDropdown,
            DropdownTag.SERVICE_TYPES
        )
    }
}
