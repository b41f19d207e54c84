/*
 * Fetches the package cost from the API and writes it into the delivery cost field; any failure is
 * only logged.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.utils.Helper

internal suspend fun packageCostRequest(
    body: GetPackageCostRequestBody,
    activity: AddOrderActivity
) {
    try {
        val response = ApiAdapter
            .apiClient
            .getPackageCost(body)

        val cost = response?.body()
        // An unsuccessful response or a missing body leaves the field unchanged.
        if (response!!.isSuccessful && cost != null) {
            activity.binding.etDeliveryCost.editText.setText(response.body()!!.cost.toString())
        }
    } catch (e: Exception) {
        // A null response also ends here, through the non-null assertion above.
        Helper.logException(e, Throwable().stackTraceToString())
    }
}
