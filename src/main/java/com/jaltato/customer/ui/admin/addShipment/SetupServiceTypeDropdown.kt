/*
 * Prepares the service-type dropdown and returns its list view to the caller. It reveals the
 * vehicle-type containers and shows the current service selection as read-only text. It then binds
 * serviceTypesListDynamic to a vertical list through a DropdownListAdapter that is given this
 * fragment and the SERVICE_TYPES tag.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.text.InputType
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler

internal fun AdminAddShipmentFragment.setupServiceTypeDropdown(): DropdownListRecycler {
    // Set UI Components
    binding.containerVehicleType.visibility = View.VISIBLE
    binding.containerVehicleTypeDropdown.visibility = View.VISIBLE
    // Set value
    binding.etServiceTypes.editText.setText(selectedServiceType?.value)
    // Set input type
    binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL
    // Set service types dropdown
    binding.dropdownServiceType.rvDropdownList.apply {
        this.layoutManager = LinearLayoutManager(this.context)
        this.adapter = DropdownListAdapter(
            serviceTypesListDynamic,
            this@setupServiceTypeDropdown,
            DropdownTag.SERVICE_TYPES,
        )
    }

    return binding.dropdownServiceType.rvDropdownList
}
