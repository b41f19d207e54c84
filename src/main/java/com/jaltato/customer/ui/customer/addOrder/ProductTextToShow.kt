package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.data.model.Product

/**
 * Gives the label shown for a picked product in the order items field.
 */
object ProductTextToShow : (Product) -> CharSequence {
    override fun invoke(product: Product): CharSequence {
        // If name is null, toString gives the text "null".
        return product.name.toString()
    }
}
