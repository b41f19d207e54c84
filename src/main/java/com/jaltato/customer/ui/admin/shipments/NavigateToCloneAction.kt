/*
 * Starts cloning a shipment by saving the package through SharedPreferenceWrapper, then asking the
 * host AdminMainActivity to open the edit shipment screen.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.data.model.Package
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * Action for navigateToClone flow in AdminShipmentsFragment
 */
fun AdminShipmentsFragment.navigateToClone(data: Package) {
    SharedPreferenceWrapper.saveShipmentForClone(data)
    (requireActivity() as AdminMainActivity)
        .navigateToEditShipment()
}
