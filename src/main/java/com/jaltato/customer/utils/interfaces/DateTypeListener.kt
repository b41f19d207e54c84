/*
 * Receives the chosen date type as a plain string.
 */
package com.jaltato.customer.utils.interfaces

interface DateTypeListener {
    fun onDateTypeSelected(dateType: String)
}
