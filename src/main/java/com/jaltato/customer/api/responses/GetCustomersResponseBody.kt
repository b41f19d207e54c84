/*
 * Bundles a customer list with its total record and not-verified counts.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.Customer

data class GetCustomersResponseBody(val customers: List<Customer>, val totalRecordsNo: Int, val notVerifiedCount: Int)
