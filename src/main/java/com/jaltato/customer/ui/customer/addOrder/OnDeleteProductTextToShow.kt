/*
 * Supplies the text shown for a product on deletion, which is its name converted to a string.
 */
package com.jaltato.customer.ui.customer.addOrder

import com.jaltato.customer.data.model.ProductItem

object OnDeleteProductTextToShow : (ProductItem) -> CharSequence {
    override fun invoke(product: ProductItem): CharSequence {
        return product.name.toString()
    }
}
