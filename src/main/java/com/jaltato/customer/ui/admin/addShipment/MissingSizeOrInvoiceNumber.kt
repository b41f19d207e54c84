/*
 * Flags incomplete sub-packages with a singleton predicate; because the object implements the
 * function type, it can be passed straight to calls such as filter or any.
 */
package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.data.model.SubPackage

/**
 * Take a peek inside [SubPackage] and return
 *  * True if it is missing a dimension (length, width, height or weight) OR an invoice-number
 *  * False otherwise
 */
internal object MissingSizeOrInvoiceNumber : (SubPackage) -> Boolean {
    override fun invoke(it: SubPackage) = it.weight == null || it.height == null || it.length == null || it.width == null || it.invoiceNumber == null
}
