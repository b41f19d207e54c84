/*
 * Parcel sizes with string values; use value, not name, since they differ for MEDIUM.
 */
package com.jaltato.customer.utils

enum class ParcelSize(val value: String) {
    SMALL("SMALL"),
    MEDIUM("MEDUIM"),
    LARGE("LARGE"),
}
