/*
 * Charge payload pairing a token, amount and receipt id with a Tap SDK Customer, all nullable.
 */
package com.jaltato.customer.api.requests

import company.tap.gosellapi.open.models.Customer

data class TapChargeRequestBody(
    val token: String?,
    val amount: Double?,
    val receiptId: Int?,
    val customer: Customer?
)
