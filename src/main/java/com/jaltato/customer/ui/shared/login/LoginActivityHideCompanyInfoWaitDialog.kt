/*
 * Adds a LoginActivity extension that closes the wait dialog through hideWaitDialog.
 */
package com.jaltato.customer.ui.shared.login

fun LoginActivity.hideCompanyInfoWaitDialog(){
    hideWaitDialog()
}
