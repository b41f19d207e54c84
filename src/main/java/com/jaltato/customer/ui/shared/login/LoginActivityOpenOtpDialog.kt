/*
 * Adds a LoginActivity extension that opens the OTP dialog via showOtpDialog.
 */
package com.jaltato.customer.ui.shared.login

fun LoginActivity.openOtpDialog(){
    showOtpDialog()
}
