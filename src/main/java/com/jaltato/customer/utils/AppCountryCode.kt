package com.jaltato.customer.utils

enum class AppCountryCode(val value: String) {
    PS("PS"),
    SA("SA"),
    QA("QA"),
    OM("OM"),
    LY("LY"),
    KW("KW"),
    JO("JO"),
    IQ("IQ"),
    EG("EG"),
    DZ("DZ"),
    BH("BH"),
    AE("AE")
}
