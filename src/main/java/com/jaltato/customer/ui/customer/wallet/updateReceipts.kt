/*
 * Refreshes the wallet's receipt list and total counter from a receipts response.
 */
package com.jaltato.customer.ui.customer.wallet

import com.jaltato.customer.api.responses.GetCustomerReceiptResponse
import com.jaltato.customer.data.model.Receipt
import com.jaltato.customer.ui.adapters.ReceiptAdapter

fun updateReceipts(activity: CustomerWalletActivity, response: GetCustomerReceiptResponse) {
    val adapter = (activity.binding.rvReceipts.adapter as ReceiptAdapter)
    adapter.update(response.data as ArrayList<Receipt>)
    // Shows the server-reported total, which may differ from the number of rows loaded.
    activity.binding.textTotalReceipts.text = response.totalRecordsNo.toString()
}
