/*
 * Shows a chosen service-type lookup's value in the service types field and records it as the
 * fragment's current selection.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType

import com.jaltato.customer.data.model.Lookup

class SelectServiceTypeAction(private var fragment: AddShipmentFragment, private var specificServiceType: Lookup) {
    operator fun invoke() {
        fragment.binding.etServiceTypes.editText.setText(specificServiceType.value)
        fragment.binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL
        fragment.selectedServiceType = specificServiceType
    }
}
