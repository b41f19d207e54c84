package com.jaltato.customer.ui.customer.addShipment

/**
 * Told when one of the shipment items added to a package is to be removed.
 */
interface OnShipmentItemDeleteClick {
    fun deleteShipmentItem()
}
