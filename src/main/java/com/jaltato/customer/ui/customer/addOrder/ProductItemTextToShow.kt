package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.data.model.ProductItem

/**
 * Gives the label shown for an order item in the order items field while an order is edited.
 */
object ProductItemTextToShow : (ProductItem) -> CharSequence {
    override fun invoke(item: ProductItem): CharSequence {
        // If name is null, toString gives the text "null".
        return item.name.toString()
    }
}
