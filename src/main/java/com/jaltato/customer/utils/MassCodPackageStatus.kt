/*
 * Each mass COD package status carries an English and an Arabic label, so callers read whichever
 * field matches the language shown.
 */
package com.jaltato.customer.utils

enum class MassCodPackageStatus(val english: String, val arabic: String) {
    SORTED_BY_ACCOUNTANT("Sorted", "مفرزة"),
    WITH_DRIVER("Picked", "محملة مع السائق"),
    DELIVERED("Delivered", "مسلمة"),
    EXPORTED_BY_ACCOUNTANT("Exported", "مصدرة"),
    INVOICE("Invoice", "قيد الدفع"),
    PENDING_CUSTOMER_RECEIVING_CONFIRMATION("Pending customer receiving confirmation", "بإنتظار تأكيد الأستلام");

}
