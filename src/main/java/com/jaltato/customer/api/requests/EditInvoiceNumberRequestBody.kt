/*
 * Request body holding only the replacement invoice number string.
 */
package com.jaltato.customer.api.requests

data class EditInvoiceNumberRequestBody(
    val invoiceNumber: String
)
