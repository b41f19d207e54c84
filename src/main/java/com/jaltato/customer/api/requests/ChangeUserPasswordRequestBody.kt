package com.jaltato.customer.api.requests

/**
 * The new password an admin sets for a user or a customer.
 */
data class ChangeUserPasswordRequestBody(
    val newPassword: String
)
