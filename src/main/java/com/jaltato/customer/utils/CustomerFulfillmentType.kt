package com.jaltato.customer.utils

enum class CustomerFulfillmentType(val value: String) {
    FULFILLMENT("FULFILLMENT"),
    SHIPPING("SHIPPING")
}
