package com.jaltato.customer.utils

/**
 * Argument keys, used through toString(), i.e. the constant name.
 */
enum class BundleKeys {
    PKG_KEY,
    NODES_KEY,
    ORDER_KEY,
    FULFILLMENT_ORDER_DETAILS,
    NOTIFICATIONS_KEY,
    UNREAD_NOTIFICATIONS_COUNT
}
