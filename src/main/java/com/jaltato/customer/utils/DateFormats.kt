package com.jaltato.customer.utils

/**
 * DateTimeFormatter patterns. DEFAULT_FORMAT is the date form the server takes and sends.
 */
enum class DateFormats(val value: String) {
    DEFAULT_FORMAT("yyyy-MM-dd"),
    DATE_FILTER_FORMAT("dd/MM/yyyy"),
    TRACK_NODE_DATE_FORMAT("dd/MM/yyyy"),
    TRACK_NODE_TIME_FORMAT("hh:mm a")
}
