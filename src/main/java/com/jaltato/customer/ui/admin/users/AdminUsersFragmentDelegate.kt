package com.jaltato.customer.ui.admin.users

import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.User

/**
 * Actions on the employee and customer cards of AdminUsersFragment. updateList reloads the list
 * that is shown.
 */
interface AdminUsersFragmentDelegate {
    fun editUser(user: User)
    fun deleteUser(user: User)
    fun updateUserPassword(user: User)
    fun verifyCustomerAccount(customer: Customer)
    fun editCustomer(customer: Customer)
    fun updateCustomerPassword(customer: Customer)
    fun deleteCustomer(customer: Customer)
    fun updateList()
}
