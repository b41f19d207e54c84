package com.jaltato.customer.utils

enum class AppCurrency(val value: String) {
    SAR("SAR"),
    NIS("NIS"),
    JOD("JOD"),
    OMR("OMR"),
    LYD("LYD"),
    KWD("KWD"),
    IQD("IQD"),
    EGP("EGP"),
    BHD("BHD")
}
