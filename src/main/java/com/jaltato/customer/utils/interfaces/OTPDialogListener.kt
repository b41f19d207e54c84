/*
 * Confirm with the entered code, cancel, or ask for the code again.
 */
package com.jaltato.customer.utils.interfaces

interface OTPDialogListener {
    fun confirmOTP(otp: String)
    fun cancelOTP()
    fun resendOTP()
}
