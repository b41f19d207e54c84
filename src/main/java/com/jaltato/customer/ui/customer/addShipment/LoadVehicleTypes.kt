/*
 * Fetches the vehicle types for a service type and stores them on the fragment as lookups. It then
 * refreshes the picker on the main thread and preselects a requested type. A failed or empty
 * response changes nothing, and any exception is logged and shown.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddShipmentFragment.loadVehicleTypes(serviceTypeId: Long, vehicleTypeId: Long?) {
    try {
        val response = ApiAdapter.apiClient.getVehicleWithServiceType(serviceTypeId)
        if (response?.isSuccessful == true && response.body() != null) {
            val vehicleTypes = response.body()!!
            val lookupsList = ArrayList<Lookup>()

            // Entries mapped to null are dropped.
            for (type in vehicleTypes) {
                getVehicleTypeLookup(type!!)?.let { lookup -> lookupsList.add(lookup) }
            }

            if (lookupsList.isEmpty()) return
            vehicleTypesList = ArrayList(lookupsList)
            withContext(Dispatchers.Main) {
                SetupVehicleTypesDropdownAction(this@loadVehicleTypes)()
            }

            // Lookup keys are strings, so id 7 matches key "7"; if no key matches, nothing is
            // selected.
            vehicleTypeId?.let { id ->
                val vehicleTypeLookup = vehicleTypesList.find { it.key == id.toString() }
                vehicleTypeLookup?.let {
                    withContext(Dispatchers.Main) {
                        selectVehicleType(it)
                    }
                }
            }
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            ShowVehicleTypesErrorAction(e, this@loadVehicleTypes)()
        }
    }
}
