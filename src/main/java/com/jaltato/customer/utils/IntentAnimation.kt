package com.jaltato.customer.utils

/**
 * Animation names taken by CustomIntent.customType.
 */
enum class IntentAnimation(val value: String) {
    RTL("right-to-left"),
    LTR("left-to-right")
}
