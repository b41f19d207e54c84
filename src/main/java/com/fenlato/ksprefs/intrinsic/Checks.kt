/*
 * Accepts a key only if it is not blank and matches the configured key regex, when one is set.
 */
package com.fenlato.ksprefs.intrinsic

import com.fenlato.ksprefs.KsPrefs

internal object Checks {
    fun key(key: String): Boolean = when {
        key.isBlank() -> false
        KsPrefs.config.keyRegex?.matches(key) == false -> false
        else -> true
    }
}
