package com.jaltato.customer.ui.customer.shipments

import android.content.Context
import com.jaltato.customer.data.model.Package

/**
 * The actions of a shipment row (its options menu, invoice button and taps), carried out by the
 * screen that shows the list.
 */
interface ShipmentContextMenuListener {
    fun editShipmentCod(pkg: Package, context: Context)
    fun editShipment(packageId: Long, adapterPosition: Int)
    fun createPickupShipment(packageId: Long, adapterPosition: Int)
    fun createSwapShipment(packageId: Long, adapterPosition: Int)
    fun trackShipment(packageId: String)
    fun resolveFailedShipment(packageId: Long)
    fun showFailureNotes(packageId: Long)
    fun approveDraftPackage(packageId: Long?)
    fun showAddNoteDialog(pkg: Package?)
    fun confirmReturnedPackage(pkg: Package?)
    fun editInvoiceNumber(packageId: Long)
    fun cloneShipment(packageId: Long, adapterPosition: Int)
    fun printAwb(packageId: Long)
    fun cancelShipment(packageId: Long, index: Int)
}
