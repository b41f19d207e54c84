package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.MassCodReport

/**
 * One page of the customer's mass COD reports, with the count of all matching reports.
 */
data class GetCustomerMassCodReportsResponse(
    val massCodPackages: List<MassCodReport> = emptyList(),
    val totalRecordsNo: Int? = null
)
