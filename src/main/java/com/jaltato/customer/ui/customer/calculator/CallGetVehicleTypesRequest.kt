/*
 * Loads vehicle types for a service type, maps each item to a Lookup, stores them on the activity
 * with the first one selected, then shows the dropdown on the main thread; any exception is logged
 * and reported instead.
 */
package com.jaltato.customer.ui.customer.calculator

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CalculatorActivity.callGetVehicleTypesRequest(serviceTypeId: Long) {
    try {
        val response = ApiAdapter.apiClient.getVehicleWithServiceType(serviceTypeId)
        // handle response
        if (response != null && response.isSuccessful && response.body() != null) {
            val list = response.body()!!
            val vehicleTypeLookups = mutableListOf<Lookup>().apply {
                list.forEach { item ->
                    getVehicleTypeLookup(item!!)?.let { add(it) }
                }
            }
            vehicleTypesList = ArrayList(vehicleTypeLookups)
            // With an empty list this index throws, and the catch below reports it.
            selectedVehicleType = vehicleTypesList[0]

            withContext(Dispatchers.Main) { //!Main Thread!
                showVehicleTypeDropdown()
            }
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) { //!Main Thread!
            showVehicleTypesError(e)
        }
    }
}
