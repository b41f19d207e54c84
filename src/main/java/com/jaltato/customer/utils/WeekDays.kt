/*
 * Seven day constants from Saturday to Friday, each valued by its name.
 */
package com.jaltato.customer.utils

enum class WeekDays(val value: String) {
    SAT("SAT"),
    SUN("SUN"),
    MON("MON"),
    TUE("TUE"),
    WED("WED"),
    THU("THU"),
    FRI("FRI")
}
