/*
 * Holds a vehicle type parsed by Gson. Every field is nullable with a null default, and the JSON
 * key serviceTypeId fills serviceTypeID.
 */
package com.jaltato.customer.data.model

import com.google.gson.annotations.SerializedName

data class VehicleType(
    val createdDate: Any? = null,
    val id: Long? = null,
    val companyID: Long? = null,
    val name: String? = null,
    @SerializedName("serviceTypeId")
    val serviceTypeID: Any? = null,
    val arabicName: String? = null,
    val isDefault: Boolean? = null,
    val isDeleted: Any? = null
)
