/*
 * Callbacks for row actions that the list row can't carry out itself, such as tracking, editing,
 * deleting and status changes; the shipment view holder forwards taps and menu picks to most of
 * them.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.api.requests.PostponePackageRequestBody
import com.jaltato.customer.data.model.Package

interface AdminShipmentsDelegate {
    fun trackPackage(pkg: Package?)
    fun editPackage(pkg: Package?)
    fun swapSenderAndReceiver(pkg: Package?)
    fun cloneShipment(pkg: Package?)
    fun deletePackage(packageId: Long?)
    fun postponePackage(pkg: Package?, body: PostponePackageRequestBody)
    fun showAddNoteDialog(pkg: Package?)
    fun updatePackages()
    fun showPostponePackageDialog(pkg: Package?)
    fun createPickupShipment(packageId: Long?)
    /**
     * Unlike its nullable siblings, this one takes a non-null id.
     */
    fun editInvoiceNumber(packageId: Long)
    fun changeStatus(pkg: Package?)
    fun createSwapShipment(packageId: Long?)
}
