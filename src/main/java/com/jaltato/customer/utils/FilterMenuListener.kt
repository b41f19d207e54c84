package com.jaltato.customer.utils

interface FilterMenuListener {
    fun openStatusFilterDialog()
    fun openShipmentTypeFilterDialog()
}
