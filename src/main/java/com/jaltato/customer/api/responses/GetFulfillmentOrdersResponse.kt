/*
 * Holds a list of FulfillmentOrder with nullable totalRecordsNo, total and page values, all
 * read-only and Parcelable.
 */
package com.jaltato.customer.api.responses

import android.os.Parcelable
import com.jaltato.customer.data.model.FulfillmentOrder
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetFulfillmentOrdersResponse(
    val data: List<FulfillmentOrder>?,
    val totalRecordsNo: Int?,
    val total: Int?,
    val page: Int?
) : Parcelable
