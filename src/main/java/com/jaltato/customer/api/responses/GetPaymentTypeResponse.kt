/*
 * Plain holder for payment types and paging numbers, each optional and null by default.
 */
package com.jaltato.customer.api.responses

import com.jaltato.customer.data.model.PaymentTypeModel

data class GetPaymentTypeResponse(

    val data: List<PaymentTypeModel>? = null,
    val total: Int? = null,
    val totalRecordsNo: Int? = null,
    val page: Int? = null
)
