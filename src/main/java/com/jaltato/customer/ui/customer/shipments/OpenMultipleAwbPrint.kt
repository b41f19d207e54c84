/*
 * Clears the multi-shipment selection, then opens the print response URL with a VIEW intent.
 */
package com.jaltato.customer.ui.customer.shipments

import android.content.Intent
import android.net.Uri
import com.jaltato.customer.api.responses.PrintAwbResponse

fun ShipmentsFragment.openMultipleAwbPrint(response: PrintAwbResponse) {
    // Both the selected count and the adapter's selection are reset so the list and counter stay
    // in step.
    selectedItemsCountLiveData.value = 0
    (binding.rvShipments.adapter as ShipmentsListAdapter).clearSelection()
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(response.url))
    startActivity(browserIntent)
}
