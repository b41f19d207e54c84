/*
 * Hides both the additional-fees and services-fees containers on the shipment form.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.view.View

fun AdminAddShipmentFragment.hideAdditionalFees() {
    binding.containerAdditionalFees.visibility = View.GONE
    binding.containerServicesFees.visibility = View.GONE
}
