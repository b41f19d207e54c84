/*
 * Starts AddOrderActivity with the given FulfillmentOrder attached to the intent.
 */
package com.jaltato.customer.ui.customer.fulfillmentCenter

import android.content.Intent
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.ui.customer.addOrder.AddOrderActivity

fun FulfillmentCenterActivity.openAddOrderActivity(data: FulfillmentOrder) {
    val intent = Intent(this, AddOrderActivity::class.java)
    // The receiving screen must read the order under this exact "ORDER" key.
    intent.putExtra("ORDER", data)
    startActivity(intent)
}
