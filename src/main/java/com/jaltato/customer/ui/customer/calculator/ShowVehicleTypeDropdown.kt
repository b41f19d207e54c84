/*
 * Makes the vehicle-type container visible, shows the selected type's value, and binds
 * vehicleTypesList to the dropdown list through an adapter given this activity and the
 * VEHICLE_TYPES tag.
 */
package com.jaltato.customer.ui.customer.calculator

import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter

internal fun CalculatorActivity.showVehicleTypeDropdown() {
    binding.containerVehicleType.visibility = View.VISIBLE
    binding.etVehicleType.editText.setText(selectedVehicleType?.value)
    // TYPE_NULL stops the soft keyboard from opening for this field.
    binding.etVehicleType.editText.inputType = InputType.TYPE_NULL
    binding.dropdownVehicleType.rvDropdownList.run {
        layoutManager = LinearLayoutManager(context)
        adapter = DropdownListAdapter(
            vehicleTypesList, this@showVehicleTypeDropdown,
            DropdownTag.VEHICLE_TYPES
        )
    }
}
