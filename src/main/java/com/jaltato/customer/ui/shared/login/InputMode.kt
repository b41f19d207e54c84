package com.jaltato.customer.ui.shared.login

/**
 * What the login form submits: LOGIN signs in, REGISTER starts sign-up with the entered values.
 */
enum class InputMode {
    LOGIN, REGISTER
}
