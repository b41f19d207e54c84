package com.jaltato.customer.utils

enum class DateType(val value: String) {
    CREATED_DATE("CREATED_DATE"),
    COD_DELIVERY_DATE("COD_DELIVERY_DATE")
}
