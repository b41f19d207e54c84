/*
 * Holds a receipt amount plus optional payment type, type id, notes and URLs.
 */
package com.jaltato.customer.api.requests

data class AddReceiptRequestBody(
    val amount: Double,
    val paymentType: String?,
    val paymentTypeId: Int?,
    val notes : String?,
    val urls: List<String>?
)
