package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.utils.customViews.DropdownListAdapter

/**
 * The adapter cast fails unless a DropdownListAdapter was set on the list first.
 */
suspend fun AddShipmentFragment.paymentTypesLoaded() {
    // Update UI with the collected data
    binding.etCodMethods.editText!!.setText(selectedCodMethod.value)
    binding.etCodMethods.editText!!.inputType = 0

    //update paymentTypesList adapter
    (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(codMethodsListDynamic)
}
