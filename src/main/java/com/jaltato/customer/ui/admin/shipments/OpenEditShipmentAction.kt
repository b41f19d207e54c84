package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.data.model.Package
import com.jaltato.customer.R
import com.jaltato.customer.ui.admin.addShipment.AdminAddShipmentFragment
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * Action for openEditShipment flow in AdminShipmentsFragment
 */
fun AdminShipmentsFragment.openEditShipment(data: Package) {
    // A distributor's order is edited in the order form of its add tab.
    if (SharedPreferenceWrapper.getAdminInfo()?.isDistributor == true) return openShipmentForEdit(data)
    // Saved before the transaction so the shipment is already stored when the add-shipment screen
    // starts.
    SharedPreferenceWrapper.saveShipmentForEdit(data)
    val fragmentManager = requireActivity().supportFragmentManager
    // addToBackStack lets Back return to the shipments list.
    fragmentManager.beginTransaction()
        .replace(R.id.adminShipmentsFragmentContainer, AdminAddShipmentFragment())
        .addToBackStack(null)
        .commit()
    (requireActivity() as AdminMainActivity).bottomNavForEdit(false)
}
