package com.jaltato.customer.api.requests

/**
 * The admin side's form of GetPackageAdditionalFeesRequsetBody, for the customer the package is
 * added for.
 */
data class GetAdminPackageAdditionalFeesRequsetBody(
    val customerId: Long?,
    val cod: Double?,
    val isInsured: Boolean?,
    val paymentTypeId: Long?,
    val shipmentType: String?,
    val promoId: Long?
)
