/*
 * Shows the package-cost container and sets the cost field, the label and the fragment's cost, all
 * zeroed when a promo applies.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetPackageCostResponse

fun AdminAddShipmentFragment.showPackageCost(
    packageCost: GetPackageCostResponse,
) {
    binding.containerPackageCost.visibility = View.VISIBLE

    // Zero applies only when the edited package has a promo name and isPromoSelected is true;
    // otherwise the response cost is used.
    if (packageToEdit?.promoName != null && isPromoSelected) {
        binding.etPackageCost.setText("0.0")
        binding.tvPackageCost.text =
            getStringForFragment(R.string.delivery_cost).plus(" ${0.0}")
        cost = 0.0
    } else {
        binding.etPackageCost.setText("${packageCost.cost}")
        binding.tvPackageCost.text =
            getStringForFragment(R.string.delivery_cost).plus(" ${packageCost.cost}")
        cost = packageCost.cost
    }
}
