package com.jaltato.customer.ui.admin.addShipment

import com.jaltato.customer.data.model.SubPackage

/**
 * Take a peek inside a package and return
 *  * True if it is missing a dimension (length, width, height or weight)
 *  * False otherwise
 */
internal val MissingDimensions: (SubPackage) -> Boolean =
    { it.weight == null || it.height == null || it.length == null || it.width == null }
