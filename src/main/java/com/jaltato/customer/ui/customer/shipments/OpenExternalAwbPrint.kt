/*
 * Resets the shipment selection, then opens the URL from the print response with a VIEW intent.
 */
package com.jaltato.customer.ui.customer.shipments

import android.content.Intent
import android.net.Uri
import com.jaltato.customer.api.responses.PrintAwbResponse

fun ShipmentsFragment.openExternalAwbPrint(response: PrintAwbResponse) {
    // Clears the count and the adapter's checked rows; the cast requires the list adapter to be a
    // ShipmentsListAdapter.
    selectedItemsCountLiveData.value = 0
    (binding.rvShipments.adapter as ShipmentsListAdapter).clearSelection()
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(response.url))
    startActivity(browserIntent)
}
