/*
 * Enumerates the two user kinds, EMPLOYEE and CUSTOMER, for the admin users screen.
 */
package com.jaltato.customer.ui.admin.users

enum class UserType {
    EMPLOYEE,
    CUSTOMER
}
