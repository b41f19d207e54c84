/*
 * Builds a new pickup request from an existing shipment. Nearly every field of the source package
 * is copied one-to-one into a fresh Package. The result is paired with the source's addresses in
 * an AddShipmentRequestBody and passed on for submission. The source object is only read, and
 * nothing here sends a request directly.
 */
package com.jaltato.customer.ui.customer.shipments

import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.ShipmentTypes

// Copies the shipment's details into a new BRING (pickup) package and submits it
fun ShipmentsFragment.createPickupPackage(data: Package) {
    // The copy is always a BRING shipment with COD zeroed, whatever the source held.
    var createPackage = Package(
        notes = data.notes,
        cod = 0.0,
        serviceType = data.serviceType,
        serviceTypeId = data.serviceTypeId,
        shipmentType = ShipmentTypes.BRING.value,
        paymentType = data.paymentType,
        paymentTypeId = data.paymentTypeId,
        isFragile = data.isFragile,
        isHazardousMaterial = data.isHazardousMaterial,
        isNeedPackaging = data.isNeedPackaging,
        weight = data.weight,
        volumetricWeight = data.volumetricWeight,
        width = data.width,
        length = data.length,
        height = data.height,
        cost = data.cost,
        barcode = data.barcode,
        parcelTypeID = data.parcelTypeID,
        vehicleTypeId = data.vehicleTypeId,
        quantity = data.quantity,
        receiverFirstName = data.receiverFirstName,
        receiverMiddleName = data.receiverMiddleName,
        receiverLastName = data.receiverLastName,
        receiverName = data.receiverName,
        receiverEmail = data.receiverEmail,
        receiverPhone = data.receiverPhone,
        businessReceiverName = data.businessReceiverName,
        senderFirstName = data.senderFirstName,
        senderMiddleName = data.senderMiddleName,
        senderLastName = data.senderLastName,
        senderName = data.senderName,
        senderEmail = data.senderEmail,
        senderPhone = data.senderPhone,
        businessSenderName = data.businessSenderName,
        customerId = data.customerId,
        toCollectFromReceiver = data.toCollectFromReceiver,
        toPayToReceiver = data.toPayToReceiver,
        description = data.description,
        isReceiverPayCost = data.isReceiverPayCost,
        attachmentsUrlList = data.attachmentsUrlList,
        expectedDeliveryDate = data.expectedDeliveryDate,
        adminNotes = data.adminNotes,
        packageItemsToDeliverList = data.packageItemsToDeliverList,
        cn = data.cn,
        crn = data.crn,
        isDeliverToReceivingPoint = data.isDeliverToReceivingPoint
    )

    // The addresses are not part of the copied Package; they sit beside it in the request body.
    // They are taken from the source unchanged, so the pickup keeps the same origin and
    // destination, with nothing swapped.
    val addShipmentReq = AddShipmentRequestBody(
        createPackage,
        destinationAddress = data.destinationAddress,
        originAddress = data.originAddress
    )

    // Sending the request and handling its success or failure are left to callAddShipment.
    callAddShipment(addShipmentReq)
}
