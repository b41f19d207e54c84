/*
 * Adds a LoginActivity extension that delegates to navigateFromLoginToAdminSummary.
 */
package com.jaltato.customer.ui.shared.login

fun LoginActivity.openAdminSummary(){
    navigateFromLoginToAdminSummary()
}
