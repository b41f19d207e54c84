package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import com.jaltato.customer.R
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.utils.Helper
import org.json.JSONObject

/**
 * Marks the loaded default address book as chosen and shows it as the sender.
 */
internal fun AddShipmentFragment.applyDefaultAddressBook(addressBook: AddressBook) {
    addressBook.isDefault = true
    addressBook.isSelected = true
    updateSelectedSenderAddressBook(addressBook)
}

/**
 * Shows and stores the requested vehicle type; the field stays non-editable.
 */
internal fun AddShipmentFragment.selectVehicleType(vehicleType: Lookup) {
    binding.etVehicleTypes.editText.setText(vehicleType.value)
    binding.etVehicleTypes.editText.inputType = InputType.TYPE_NULL
    selectedVehicleType = vehicleType
}

internal fun AddShipmentFragment.showVillagesErrorResponse(jObjError: JSONObject) {
    // optString gives an empty string when "error" is absent.
    Helper.showErrorMessage(requireContext(), jObjError.optString("error"))
}

internal fun AddShipmentFragment.showVillagesParseFailure() {
    Helper.showErrorMessage(requireContext(), getStringForFragment(R.string.error_general))
}

/**
 * The village search shows no wait dialog of its own; this closes any that is open before the
 * error is shown.
 */
internal fun AddShipmentFragment.showVillagesFailure() {
    hideWaitDialog()
}
