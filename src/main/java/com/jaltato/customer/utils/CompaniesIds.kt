package com.jaltato.customer.utils

enum class CompaniesIds(val value: Int) {
    wasilniExpress(426)
}
