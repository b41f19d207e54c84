/*
 * Performs the same three steps as applyPaymentType: shows the lookup's value, makes the COD field
 * non-typeable, and records selectedCodMethod.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.text.InputType

import com.jaltato.customer.data.model.Lookup

internal fun AdminAddShipmentFragment.applyPaymentTypeSelection(specificPaymentType: Lookup) {
    binding.etCodMethods.editText.setText(specificPaymentType.value)
    binding.etCodMethods.editText.inputType = InputType.TYPE_NULL
    selectedCodMethod = specificPaymentType
}
