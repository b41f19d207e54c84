package com.jaltato.customer.utils

import com.jaltato.customer.data.model.Receipt

interface ChargeReceiptListener {
    fun chargeThroughInterPay(receipt: Receipt)
    fun chargeThroughTap(receipt: Receipt)
}
