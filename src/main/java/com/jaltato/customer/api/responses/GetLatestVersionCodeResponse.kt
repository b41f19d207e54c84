/*
 * Wraps a single version string as a response value; it is not parcelable.
 */
package com.jaltato.customer.api.responses

data class GetLatestVersionCodeResponse(
    val version: String
)
