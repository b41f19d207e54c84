/*
 * Confirms an edited shipment, then either rebuilds this form for another package or goes back to
 * the shipment screen.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.utils.Helper

internal fun DistributorAdminAddShipmentFragment.showEditShipmentSuccess(message: String) {
    Helper.showSuccessMessage(requireContext(), message)

    // With the switch off and a host that is not AdminMainActivity, the cast gives null and
    // nothing navigates.
    if (binding.switchAddOtherPackage.isChecked) {
        recreateFragment()
    } else {
        (requireActivity() as? AdminMainActivity)?.navigateToShipment()
    }
}
