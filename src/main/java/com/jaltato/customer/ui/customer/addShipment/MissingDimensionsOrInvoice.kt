/*
 * Predicate that is true when a sub-package lacks any of weight, height, length, width or invoice
 * number.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.data.model.SubPackage

internal object MissingDimensionsOrInvoice : Function1<SubPackage, Boolean>{

    override fun invoke(it: SubPackage): Boolean {
        return it.weight == null || it.height == null || it.length == null || it.width == null || it.invoiceNumber == null
    }
}
