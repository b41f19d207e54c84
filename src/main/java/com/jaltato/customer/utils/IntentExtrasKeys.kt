/*
 * Declares an enum of three constants; reordering them changes their ordinals.
 */
package com.jaltato.customer.utils

enum class IntentExtrasKeys {
    LOCATION_SELECTION_LISTENER,
    WEB_VIEW_URL,
    ORDER,
}
