package com.jaltato.customer.api.requests

/**
 * The admin side's form of GetPackageCostRequestBody: the same route and parcel data, priced for
 * the customer given by customerId.
 */
data class GetAdminPackageCostRequestBody(
    val customerId: Long?,
    val originRegionId: Long?,
    val destinationRegionId: Long?,
    val parcelTypeId: Long? = null,
    val serviceTypeId: Long? = null,
    val vehicleTypeId: Long? = null,
    val weight: Double? = null,
    val shipmentType: String? = null,
    val isDeliverToReceivingPoint: Boolean? = null
)
