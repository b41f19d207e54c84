/*
 * Shows a vehicle-type lookup as read-only text and stores it as selectedVehicleType; a null
 * argument leaves the field empty and clears the selection.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.text.InputType

import com.jaltato.customer.data.model.Lookup

internal fun AdminAddShipmentFragment.selectVehicleType(specificVehicleType: Lookup?) {
    binding.etVehicleTypes.editText.setText(specificVehicleType?.value)
    binding.etVehicleTypes.editText.inputType = InputType.TYPE_NULL
    selectedVehicleType = specificVehicleType
}
