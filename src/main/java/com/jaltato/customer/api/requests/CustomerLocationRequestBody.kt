/*
 * A latitude and longitude pair giving the customer's location.
 */
package com.jaltato.customer.api.requests

data class CustomerLocationRequestBody(
    val latitude: Double,
    val longitude: Double
)
