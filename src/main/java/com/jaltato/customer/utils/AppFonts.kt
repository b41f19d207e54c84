package com.jaltato.customer.utils

/**
 * Font families the app applies from code, by the family name the platform resolves.
 */
enum class AppFonts(val value: String) {
    ROBOTO_MEDIUM("sans-serif-medium")
}
