/*
 * Clears the item views and shows the message, then rebuilds the form when the add-other switch is
 * on, else calls navigateToShipment when hosted by MainActivity.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.MainActivity
import com.jaltato.customer.utils.Helper

internal fun AddShipmentFragment.onShipmentCreated(msg: String) {
    newItemViews.clear()
    Helper.showSuccessMessage(requireContext(), msg)
    if (binding.switchAddOtherPackage.isChecked) {
        recreateFragment()
    } else {
        val hostingActivity = requireActivity()
        if (hostingActivity is MainActivity) {
            hostingActivity.navigateToShipment()
        }
    }
}
