package com.jaltato.customer.utils

/**
 * Compared with the server status through toString(), i.e. the constant name.
 */
enum class FulfillmentOrderStatus(val english: String, val arabic: String) {
    CREATED("Created", "تم الإنشاء"),
    PICKED("Picked", "تم التجميع"),
    PARTIALLY_PICKED("Partially picked", "تجميع جزئي"),
    PACKED("Packed", "تم التغليف"),
    DELIVERED("Delivered", "تم التسليم"),
    PARTIALLY_DELIVERED("Partially delivered", "تسليم جزئي"),
    CANCELED("Canceled", "ملغي"),
    RETURNED("Returned", "مرتجع"),
    RECEIVED_IN_WAREHOUSE("Received in warehouse", "مستلم في المستودع")
}
