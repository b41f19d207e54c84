/*
 * Prepares the vehicle-type dropdown. It preselects the first vehicle type and shows it in its
 * field. It then binds the fragment's vehicleTypesList to the dropdown recycler and returns that
 * recycler.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType

import androidx.recyclerview.widget.LinearLayoutManager

import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener

class SetupVehicleTypesDropdownAction(var fragment: AddShipmentFragment) {
    operator fun invoke(): DropdownListRecycler {
        // Each call resets the selection to index 0, replacing any earlier choice. An empty
        // vehicleTypesList makes this throw IndexOutOfBoundsException.
        fragment.selectedVehicleType = fragment.vehicleTypesList[0]
        fragment.binding.etVehicleTypes.editText.setText(fragment.selectedVehicleType?.value)
        fragment.binding.etVehicleTypes.editText.inputType = InputType.TYPE_NULL

        val rvVehicleType = fragment.binding.dropdownVehicleType.rvDropdownList
        rvVehicleType.apply {
            layoutManager = LinearLayoutManager(context)
            // The VEHICLE_TYPES tag lets the fragment's shared click listener tell these items
            // apart.
            adapter = DropdownListAdapter(
                fragment.vehicleTypesList,
                fragment as OnDropDownItemClickListener,
                DropdownTag.VEHICLE_TYPES)
        }
        return rvVehicleType
    }
}
