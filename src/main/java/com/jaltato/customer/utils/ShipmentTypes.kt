package com.jaltato.customer.utils

/**
 * Names equal the server's strings, so valueOf works on a server value.
 */
enum class ShipmentTypes(val value: String) {
    REGULAR("REGULAR"),
    BRING("BRING"),
    COD("COD"),
    SWAP("SWAP")
}
