/*
 * Two overloads report a pick: one as an admin flag, one as a nullable UserType.
 */
package com.jaltato.customer.utils.interfaces

import com.jaltato.customer.ui.admin.users.UserType

interface UserTypeListener {
    fun onUserSelected(isAdmin: Boolean)
    fun onUserSelected(userType: UserType?)
}
