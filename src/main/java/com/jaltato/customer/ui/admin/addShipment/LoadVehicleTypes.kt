/*
 * Fetches the vehicle types for a service type and turns them into lookup entries stored on the
 * fragment. It binds them to the UI on the main thread, then preselects the entry whose key
 * matches the given id.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.utils.Helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdminAddShipmentFragment.loadVehicleTypes(
    serviceTypeId: Long,
    vehicleTypeId: Long?
) {

    try {
        val response =
            ApiAdapter.adminApiClient.getVehicleWithServiceType(serviceTypeId)
        if (response != null) {
            if (response.isSuccessful && response.body() != null) {

                val vehicleTypes: List<VehicleType?> = response.body()!!
                val vehicleTypeLookups = ArrayList<Lookup>()
                for (vehicleType in vehicleTypes) {
                    // Entries that getVehicleTypeLookup maps to null are left out.
                    getVehicleTypeLookup(vehicleType!!)?.let { vehicleTypeLookups.add(it) }
                }

                vehicleTypesList = ArrayList(vehicleTypeLookups)
                // The list is replaced even when empty, but bound only when it has entries.
                if (vehicleTypesList.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        bindVehicleTypes()
                    }
                }

                // Keys are strings, so id 12 matches key "12"; with no match nothing is selected.
                vehicleTypeId?.let { typeId ->
                    vehicleTypesList.find { vType -> vType.key == typeId.toString() }
                        ?.let {
                            withContext(Dispatchers.Main) {
                                selectVehicleType(it)
                            }
                        }
                }
            }
        }
    } catch (e: Exception) {
        // Only thrown exceptions are logged and reported; an unsuccessful or empty response shows
        // nothing.
        Helper.logException(e, Throwable().stackTraceToString())

        withContext(Dispatchers.Main) {
            showVehicleTypesError(e)
        }
    }
}
