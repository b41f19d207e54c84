/*
 * Shows a chosen payment lookup's value in the COD methods field and records it as the fragment's
 * current selection.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType

import com.jaltato.customer.data.model.Lookup

class SelectPaymentTypeAction(private var fragment: AddShipmentFragment, private var specificPaymentType: Lookup) {
    operator fun invoke() {
        fragment.binding.etCodMethods.editText.setText(specificPaymentType.value)
        fragment.binding.etCodMethods.editText.inputType = InputType.TYPE_NULL
        fragment.selectedCodMethod = specificPaymentType

    }
}
