/*
 * Pairs a nullable image string with a nullable package id.
 */
package com.jaltato.customer.api.requests

data class DeleteImageRequestBody(
    val image: String?,
    val packageId: Long?
)
