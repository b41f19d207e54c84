/*
 * Lists the two phone kinds the code tells apart: mobile and telephone.
 */
package com.jaltato.customer.utils

enum class PhoneType {
    MOBILE,
    TELEPHONE
}
