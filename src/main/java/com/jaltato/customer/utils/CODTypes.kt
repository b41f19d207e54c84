package com.jaltato.customer.utils

/**
 * COD report types in the order of the reports pages: all, ready to deliver, at hand, future,
 * with customer.
 */
enum class CODTypes(val value: String) {
    ALL("ALL"),
    READY_TO_DELIVER("READY_TO_DELIVER"),
    AT_HAND("AT_HAND"),
    FUTURE("FUTURE"),
    WITH_CUSTOMER("WITH_CUSTOMER")
}
