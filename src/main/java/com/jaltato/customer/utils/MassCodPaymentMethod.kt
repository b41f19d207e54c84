/*
 * Three mass COD payment methods, identified only by constant name.
 */
package com.jaltato.customer.utils

enum class MassCodPaymentMethod {
    CASH, CHEQUE, BANK_TRANSFER
}
