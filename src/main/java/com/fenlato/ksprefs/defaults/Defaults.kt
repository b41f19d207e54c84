package com.fenlato.ksprefs.defaults

import java.util.Calendar
import java.util.Date

object Defaults {
    /**
     * Validity of a generated RSA key pair: from now until 25 years later.
     */
    val DEFAULT_RSA_KEY_DURATION: Pair<Date, Date>
        get() {
            val start = Calendar.getInstance()
            val end = (start.clone() as Calendar).apply { add(Calendar.YEAR, 25) }
            return Pair(start.time, end.time)
        }
}
