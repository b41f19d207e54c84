package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody

/**
 * Told by the status and shipment type filter sheets when their choice changes. The customer
 * screen reads the new choice from the list it handed to the sheet (updateSelectedStatuses); the
 * admin screen gets it passed in.
 */
interface StatusFilterChangeListener {
    fun updateSelectedStatuses()
    fun updateSelectedAdminStatus(status: String?)
    fun updateSelectedAdminShipmentTypes(shipmentTypesFilterBody: GetAdminPackagesRequestBody?)
}
