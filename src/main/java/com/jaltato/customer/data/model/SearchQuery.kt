package com.jaltato.customer.data.model

/**
 * One field filter of a package search, e.g. SearchQuery("barcode", "123").
 */
data class SearchQuery(
    val fieldName: String,
    val value: String
)
