/*
 * Puts the chosen payment-type lookup's value in the COD methods field, blocks typing there with
 * TYPE_NULL, and stores it as selectedCodMethod.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.text.InputType

import com.jaltato.customer.data.model.Lookup

internal fun AdminAddShipmentFragment.applyPaymentType(specificPaymentType: Lookup) {
    binding.etCodMethods.editText.setText(specificPaymentType.value)
    binding.etCodMethods.editText.inputType = InputType.TYPE_NULL
    selectedCodMethod = specificPaymentType
}
