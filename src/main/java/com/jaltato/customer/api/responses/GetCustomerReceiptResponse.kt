/*
 * Holds one page of customer receipts plus paging counts; every field defaults to null.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.Receipt

data class GetCustomerReceiptResponse(
    val data: List<Receipt>? = null,
    val total: Int? = null,
    val totalRecordsNo: Int? = null,
    val page: Int? = null
)
