package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.MainActivity
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * Persists the chosen package as the clone-target via SharedPreferenceWrapper
 * then navigates to the Edit Shipment screen.
 */
internal suspend fun ShipmentsFragment.navigateToCloneEdit(data: Package) {
    // Saved before navigating, so the package is already stored when the edit screen opens.
    SharedPreferenceWrapper.saveShipmentForClone(data)
    // Throws if the fragment is detached or hosted by another activity.
    val activity = requireActivity() as MainActivity
    activity.navigateToEditShipment()
}
