package com.jaltato.customer.utils;

/**
 * Locale strings handed to Lingver. Java, so Kotlin callers may read both value and getValue().
 */
public enum AppLanguages {
    ARABIC("ar"),
    ENGLISH("en");

    private final String value;

    AppLanguages(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
