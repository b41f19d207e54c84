/*
 * Applies a chosen payment Lookup: shows its value in the field, keeps typing disabled, and stores
 * it as the selected method.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import com.jaltato.customer.data.model.Lookup

suspend fun AddShipmentFragment.specificPaymentSelected(paymentTypesType: Lookup) {
    binding.etCodMethods.editText!!.setText(paymentTypesType.value)
    binding.etCodMethods.editText!!.inputType = InputType.TYPE_NULL
    selectedCodMethod = paymentTypesType
}
