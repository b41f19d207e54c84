/*
 * Writes the chosen service-type lookup's value into the service types field, stops keyboard input
 * with TYPE_NULL, and keeps it as selectedServiceType.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.text.InputType

import com.jaltato.customer.data.model.Lookup

internal fun AdminAddShipmentFragment.selectServiceType(specificServiceType: Lookup) {
    binding.etServiceTypes.editText.setText(specificServiceType.value)
    binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL
    selectedServiceType = specificServiceType
}
