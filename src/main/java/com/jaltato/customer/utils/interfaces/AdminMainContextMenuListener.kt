/*
 * One callback, logout, for the menu to trigger.
 */
package com.jaltato.customer.utils.interfaces

interface AdminMainContextMenuListener {
    fun logout()
}
