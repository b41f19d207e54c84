/*
 * Vehicle types list, left null when the response omits it.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.VehicleType

data class GetVehicleTypesResponse(
    val vehicleTypes: ArrayList<VehicleType>? = null
)
