/*
 * Carries the amount to redeem as a Double in a request body.
 */
package com.jaltato.customer.api.requests

data class RedeemRequestBody(
    val amount: Double
)
