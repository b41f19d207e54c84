package com.jaltato.customer.api.requests

/**
 * An exception the app caught, reported to the server: its message and stack trace.
 */
data class LogExceptionRequestBody(
    val message: String?,
    val stackTrace: String?
)
