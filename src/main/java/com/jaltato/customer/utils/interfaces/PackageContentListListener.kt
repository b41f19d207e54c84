/*
 * Asks to edit the content entry at the given list index.
 */
package com.jaltato.customer.utils.interfaces

interface PackageContentListListener {
    fun editContentInfo(index: Int)
}
