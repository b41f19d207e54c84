/*
 * Listener with two no-argument callbacks, print and externalPrint, both returning nothing.
 */
package com.jaltato.customer.utils

interface PrintMenuListener {
    fun print()
    fun externalPrint()
}
