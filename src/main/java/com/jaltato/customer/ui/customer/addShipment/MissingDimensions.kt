/*
 * Predicate that is true when a sub-package lacks weight, height, length or width; invoice number
 * is ignored.
 */
package com.jaltato.customer.ui.customer.addShipment

import com.jaltato.customer.data.model.SubPackage

internal object MissingDimensions : Function1<SubPackage, Boolean>{

    override fun invoke(it: SubPackage): Boolean {
        return it.weight == null || it.height == null || it.length == null || it.width == null
    }
}
