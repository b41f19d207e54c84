package com.jaltato.customer.utils

enum class AddressBookType(val value: String) {
    SENDER("SENDER"),
    RECEIVER("RECEIVER")
}
