package com.jaltato.customer.utils

interface BarcodeScanListener {
    fun onScan(scannedValue: String, viewTag: Int)
}
