/*
 * Bundles a nullable list of FulfillmentHistoryItem and a nullable FulfillmentOrder into one
 * Parcelable response.
 */
package com.jaltato.customer.api.responses

import android.os.Parcelable
import com.jaltato.customer.data.model.FulfillmentHistoryItem
import com.jaltato.customer.data.model.FulfillmentOrder
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetFulfillmentHistoryResponse(
    var items: List<FulfillmentHistoryItem>? = null,
    var fulfillmentOrder: FulfillmentOrder? = null
): Parcelable
