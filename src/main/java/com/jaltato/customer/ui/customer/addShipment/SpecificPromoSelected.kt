/*
 * Applies a chosen promo Lookup: shows its value in the promo field, keeps typing disabled, stores
 * it as the selection, and resets the delivery cost label to 0.0.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Lookup

suspend fun AddShipmentFragment.specificPromoSelected(customersPromoType: Lookup) {
    binding.etPromos.editText!!.setText(customersPromoType.value)
    binding.etPromos.editText!!.inputType = InputType.TYPE_NULL
    selectedCustomerPromo = customersPromoType
    binding.tvPackageCost.text = "${getStringForFragment(R.string.delivery_cost)} 0.0"
}
