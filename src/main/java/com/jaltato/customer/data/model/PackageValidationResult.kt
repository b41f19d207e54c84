/*
 * Pairs a message with a nullable validity flag, so a result can be valid, invalid, or have no
 * verdict (null).
 */
package com.jaltato.customer.data.model

import androidx.annotation.Keep

@Keep
data class PackageValidationResult(
    val message: String,
    val isValid: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageValidationResult) return false

        if (message != other.message) return false
        if (isValid != other.isValid) return false

        return true
    }

    /**
     * A null isValid adds 0 to the hash, the same as its other null handling.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (isValid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackageValidationResult(message=$message, isValid=$isValid)"
    }

}
