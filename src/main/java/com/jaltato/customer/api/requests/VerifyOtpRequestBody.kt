/*
 * Single-field request body carrying the OTP code string to be verified.
 */
package com.jaltato.customer.api.requests

data class VerifyOtpRequestBody(val code: String)
