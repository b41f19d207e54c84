/*
 * Shows the additional fees section, fills the COD and insurance values from the response, and
 * decides whether the services fee row appears and what it shows.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import com.jaltato.customer.api.responses.GetAdditionalFeesResponse
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.Helper

internal fun AddShipmentFragment.showAdditionalFees(packageFees: GetAdditionalFeesResponse) {
    binding.containerAdditionalFees.visibility = View.VISIBLE
    binding.tvAdditionalCodFeesValue.text = packageFees.cod.toString()
    binding.tvInsurenceValue.text = packageFees.insurance.toString()

    // When otherRate is present, the services row is always shown with that value, whatever the
    // app currency.
    if (packageFees.otherRate != null) {
        binding.containerServicesFees.visibility = View.VISIBLE
        binding.tvServicesFeesValue.text = packageFees.otherRate!!.toString()
    } else  {
        // Services fees stay hidden for JOD and NIS when no rate is given
        if (Helper.appCurrency == AppCurrency.JOD.value || Helper.appCurrency == AppCurrency.NIS.value) {
            binding.containerServicesFees.visibility = View.GONE
        }else{
            // Every other currency still shows the services row, with 0 as its value when the
            // response gives no rate.
            binding.containerServicesFees.visibility = View.VISIBLE
            binding.tvServicesFeesValue.text = "0"
        }

    }


}
