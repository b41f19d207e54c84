/*
 * Result of checking a mobile number; both fields may be null.
 */
package com.jaltato.customer.data.model

data class MobileNumberValidationResult(
    val numberRange: String?,
    val isValid: Boolean?
)
