/*
 * Shows the selected payment method in a field that can't be typed in, then passes the dynamic
 * list to the dropdown's existing adapter. That adapter must already be a DropdownListAdapter,
 * because it is cast here.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import com.jaltato.customer.utils.customViews.DropdownListAdapter

suspend fun AddShipmentFragment.paymentTypesLoaded() {
    // Update UI with the collected data
    binding.etCodMethods.editText!!.setText(selectedCodMethod.value)
    binding.etCodMethods.editText!!.inputType = InputType.TYPE_NULL

    //update paymentTypesList adapter
    (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(codMethodsListDynamic)
}
