/*
 * Turns an existing package into a new swap shipment and submits it without blocking the caller.
 * The fields and both addresses of the package are copied into a fresh Package inside an
 * AddShipmentRequestBody, with only the shipment type replaced. sendSwapPackage then runs on the
 * IO dispatcher and reports the result back through the fragment.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.ShipmentTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Builds an add-shipment request from pkg, copying its fields and addresses but forcing
 * its shipment type to SWAP, then sends it in the background.
 */
fun createSwapPackage(pkg: Package, fragment: ShipmentsFragment) {
    // Named arguments build a new Package and leave pkg unchanged. Any Package constructor
    // parameter not listed here takes its default, so a field added to Package is not carried into
    // the swap unless it is also added to this list.
    val swapShipment = AddShipmentRequestBody(
        Package(notes = pkg.notes,
            cod = pkg.cod,
            serviceType = pkg.serviceType,
            serviceTypeId = pkg.serviceTypeId,
            shipmentType = ShipmentTypes.SWAP.value,
            paymentType = pkg.paymentType,
            paymentTypeId = pkg.paymentTypeId,
            isFragile = pkg.isFragile,
            isHazardousMaterial = pkg.isHazardousMaterial,
            isNeedPackaging = pkg.isNeedPackaging,
            weight = pkg.weight,
            volumetricWeight = pkg.volumetricWeight,
            width = pkg.width,
            length = pkg.length,
            height = pkg.height,
            cost = pkg.cost,
            barcode = pkg.barcode,
            senderFirstName = pkg.senderFirstName,
            senderMiddleName = pkg.senderMiddleName,
            senderLastName = pkg.senderLastName,
            senderName = pkg.senderName,
            senderEmail = pkg.senderEmail,
            senderPhone = pkg.senderPhone,
            receiverFirstName = pkg.receiverFirstName,
            receiverMiddleName = pkg.receiverMiddleName,
            receiverLastName = pkg.receiverLastName,
            receiverName = pkg.receiverName,
            receiverEmail = pkg.receiverEmail,
            businessReceiverName = pkg.businessReceiverName,
            receiverPhone = pkg.receiverPhone,
            customerId = pkg.customerId,
            toCollectFromReceiver = pkg.toCollectFromReceiver,
            toPayToReceiver = pkg.toPayToReceiver,
            parcelTypeID = pkg.parcelTypeID,
            vehicleTypeId = pkg.vehicleTypeId,
            isReceiverPayCost = pkg.isReceiverPayCost,
            attachmentsUrlList = pkg.attachmentsUrlList,
            expectedDeliveryDate = pkg.expectedDeliveryDate,
            description = pkg.description,
            adminNotes = pkg.adminNotes,
            quantity = pkg.quantity,
            packageItemsToDeliverList = pkg.packageItemsToDeliverList,
            cn = pkg.cn,
            crn = pkg.crn,
            isDeliverToReceivingPoint = pkg.isDeliverToReceivingPoint

        ), destinationAddress = pkg.destinationAddress, originAddress = pkg.originAddress
    )

    // The function returns right away while the network call runs on the IO pool. sendSwapPackage
    // switches back to the main thread for every dialog and message update.
    GlobalScope.launch(Dispatchers.IO) {
        sendSwapPackage(swapShipment, fragment)
    }

}
