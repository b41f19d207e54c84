/*
 * Shows the fee container with the COD and insurance values from the response, and decides whether
 * the services-fees row appears.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.view.View
import com.jaltato.customer.api.responses.GetAdditionalFeesResponse
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.Helper

fun AdminAddShipmentFragment.showAdditionalFees(
    packageFees: GetAdditionalFeesResponse
) {
    binding.containerAdditionalFees.visibility = View.VISIBLE
    binding.tvAdditionalCodFeesValue.text = "${packageFees.cod}"
    binding.tvInsurenceValue.text = "${packageFees.insurance}"
    // A present otherRate is shown as it is; without it, the row is hidden for JOD or NIS app
    // currency and otherwise shows 0.
    if(packageFees.otherRate != null) {
        binding.containerServicesFees.visibility = View.VISIBLE
        binding.tvServicesFeesValue.text = "${packageFees.otherRate}"
    }else {
        if(Helper.appCurrency == AppCurrency.JOD.value || Helper.appCurrency == AppCurrency.NIS.value) {
            binding.containerServicesFees.visibility = View.GONE
        }else{
            binding.containerServicesFees.visibility = View.VISIBLE
            binding.tvServicesFeesValue.text = "0"
        }
    }
}
