/*
 * Receives the amount to redeem as a Double.
 */
package com.jaltato.customer.utils.interfaces

interface RedeemDialogListener {
    fun onRedeem(amount: Double)
}
