/*
 * Resets the selected count to zero and clears the adapter's selection. Then it opens the response
 * URL with an ACTION_VIEW intent.
 */
package com.jaltato.customer.ui.admin.shipments

import android.content.Intent
import android.net.Uri
import com.jaltato.customer.api.responses.PrintAwbResponse

internal fun AdminShipmentsFragment.openPrintedAwbs(printAWBsResponse:PrintAwbResponse) {
    selectedItemsCountLiveData.value = 0
    (binding.rvShipments.adapter as AdminShipmentsListAdapter).clearSelection()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(printAWBsResponse.url))
    startActivity(intent)
}
