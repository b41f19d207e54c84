package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * Open the fetched shipment for editing
 */
internal fun AdminShipmentsFragment.openShipmentForEdit(data: com.jaltato.customer.data.model.Package) {
    // Save package to SharedPreferenceWrapper and navigate to edit fragment
    SharedPreferenceWrapper.saveShipmentForEdit(data)
    (requireActivity() as AdminMainActivity).navigateToEditShipment()
}
