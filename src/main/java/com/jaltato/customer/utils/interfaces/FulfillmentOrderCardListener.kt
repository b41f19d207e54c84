/*
 * Edit, track or delete actions, each given an order id that may be null.
 */
package com.jaltato.customer.utils.interfaces

interface FulfillmentOrderCardListener {
    fun onEditFulfillmentOrder(orderId: Long?)
    fun onTrackFulfillmentOrder(orderId: Long?)
    fun onDeleteFulfillmentOrder(orderId: Long?)
}
