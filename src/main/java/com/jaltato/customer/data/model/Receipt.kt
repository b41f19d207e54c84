package com.jaltato.customer.data.model

/**
 * A payment receipt of the customer's wallet.
 */
data class Receipt(
    val id: Int? = null,
    val amount: Double? = null,
    val status: String? = null,
    val paymentType: String? = null,
    val notes: String? = null,
    val createdDate: String? = null
)
