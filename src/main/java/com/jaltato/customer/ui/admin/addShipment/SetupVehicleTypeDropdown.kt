/*
 * Prepares the vehicle-type dropdown and returns its list view. It always resets the selection to
 * the first vehicle type and shows it as read-only text. It then binds vehicleTypesList to a
 * vertical list through an adapter tagged VEHICLE_TYPES.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.text.InputType

import androidx.recyclerview.widget.LinearLayoutManager

import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler

internal fun AdminAddShipmentFragment.setupVehicleTypeDropdown(): DropdownListRecycler {
    // Select the first item by default
    selectedVehicleType = vehicleTypesList[0]
    // Set value
    binding.etVehicleTypes.editText.setText(selectedVehicleType?.value)
    // Set input type
    binding.etVehicleTypes.editText.inputType = InputType.TYPE_NULL
    // Set vehicle types dropdown
    binding.dropdownVehicleType.rvDropdownList.apply {
        this.layoutManager = LinearLayoutManager(this.context)
        this.adapter = DropdownListAdapter(
            vehicleTypesList,
            this@setupVehicleTypeDropdown,
            DropdownTag.VEHICLE_TYPES,
        )
    }

    return binding.dropdownVehicleType.rvDropdownList
}
