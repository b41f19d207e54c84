/*
 * Shipment types with string codes; PREPAID, EXCHANGE and PICK_UP differ from their names.
 */
package com.jaltato.customer.utils

enum class PackageShipmentType(val value: String) {
    ALL("ALL"),
    PREPAID("REGULAR"),
    EXCHANGE("SWAP"),
    COD("COD"),
    PICK_UP("BRING")
}
