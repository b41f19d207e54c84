/*
 * Asks to delete the product at the given list position.
 */
package com.jaltato.customer.utils.interfaces

interface ProductItemCardListener {
    fun onDeleteProduct(position: Int)
}
