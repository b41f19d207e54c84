package com.jaltato.customer.utils

/**
 * Roles of admin-side users as the server names them. ADMIN may only be given by an admin.
 */
enum class UserRole(val english: String, val arabic: String) {
    ADMIN("Admin", "مدير"),
    ACCOUNTING_MANAGER("Accounting manager", "مدير الحسابات"),
    ACCOUNTANT("Accountant", "محاسب"),
    CUSTOMER_CARE("Customer care", "خدمة العملاء"),
    DISPATCHER("Dispatcher", "موزع"),
    HUB_MANAGER("Hub manager", "مدير المستودع"),
    CLERK("Clerk", "كاتب"),
    DRIVER("Driver", "سائق")
}
