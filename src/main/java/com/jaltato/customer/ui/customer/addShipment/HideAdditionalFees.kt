/*
 * Hides both the additional fees container and the services fees container.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.View

internal fun AddShipmentFragment.hideAdditionalFees() {
    binding.containerAdditionalFees.visibility = View.GONE
    binding.containerServicesFees.visibility = View.GONE
}
