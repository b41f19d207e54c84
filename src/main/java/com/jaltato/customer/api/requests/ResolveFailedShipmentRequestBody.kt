/*
 * Request payload holding only the note sent when resolving a failed shipment.
 */
package com.jaltato.customer.api.requests

data class ResolveFailedShipmentRequestBody(
    val note: String
)
