/*
 * Holds a customer's wallet balances for one company; every field is required, and none is
 * nullable or defaulted.
 */
package com.jaltato.customer.api.responses

data class GetCustomerWalletResponse(
    val createdDate: String,
    val id: Int,
    val companyId: Int,
    val amount: Double,
    val cashbackAmount: Double,
    val customerId: Int,
    val customerName: String,
    val cashbackPoint: Double,
    val totalAmount: Double
)
