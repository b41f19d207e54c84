package com.jaltato.customer.utils

/**
 * Stages of a customer's COD report on the admin side; name is sent as the report type.
 */
enum class AdminReportType(val englishValue: String, val arabicValue: String) {
    RECEIVED("Received", "مستلمة"),
    SORTED_BY_ACCOUNTANT("Sorted", "مفرزة"),
    EXPORTED_BY_ACCOUNTANT("Exported", "مصدرة"),
    DELIVERED("Delivered", "مسلمة")
}
