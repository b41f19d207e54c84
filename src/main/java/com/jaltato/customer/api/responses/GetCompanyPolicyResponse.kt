/*
 * Carries the company policy as one non-nullable text field.
 */
package com.jaltato.customer.api.responses

data class GetCompanyPolicyResponse(
    val policy: String
)
