/*
 * Loads an existing package by id through the admin API and resubmits a copy of it as a new
 * BRING-type shipment through callAddShipment. The network request runs on the caller's coroutine
 * context, and each UI step is switched to Dispatchers.Main. There are three failure paths. An
 * error response with a JSON body goes to showPickupLoadError. An unreadable error body hides the
 * pickup wait dialog and shows a general error. Any other exception hides the wait dialog, is
 * logged, and goes to showPickupException.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.ShipmentTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * This must be called from a coroutine; callers should launch it off the main thread if the API
 * call blocks.
 */
suspend fun AdminShipmentsFragment.getShipmentByIdToCreatePickupPackage(packageId: Long) {
    try {

        val response =
            ApiAdapter.adminApiClient.getPackageById(packageId);

        // The pickup wait dialog is closed before the response is checked, so both the success
        // branch and the error branch start with it closed.
        withContext(Dispatchers.Main) {

            hideWaitDialogForPickupLoad()

        }

        // A successful status with a null body is not copied; it goes to the error branch, which
        // reads errorBody.
        if (response.isSuccessful && response.body() != null) {


            // The null check above guarantees this !! cannot throw.
            val pkg = response.body()!!

            // Copies the existing shipment into a new BRING (pickup) shipment
            val request = Package(
                notes = pkg.notes,
                cod = 0.0,
                serviceType = pkg.serviceType,
                serviceTypeId = pkg.serviceTypeId,
                shipmentType = ShipmentTypes.BRING.value,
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
                parcelTypeID = pkg.parcelTypeID,
                vehicleTypeId = pkg.vehicleTypeId,
                quantity = pkg.quantity,
                receiverFirstName = pkg.receiverFirstName,
                receiverMiddleName = pkg.receiverMiddleName,
                receiverLastName = pkg.receiverLastName,
                receiverName = pkg.receiverName,
                receiverEmail = pkg.receiverEmail,
                receiverPhone = pkg.receiverPhone,
                businessReceiverName = pkg.businessReceiverName,
                senderFirstName = pkg.senderFirstName,
                senderMiddleName = pkg.senderMiddleName,
                senderLastName = pkg.senderLastName,
                senderName = pkg.senderName,
                senderEmail = pkg.senderEmail,
                senderPhone = pkg.senderPhone,
                businessSenderName = pkg.businessSenderName,
                customerId = pkg.customerId,
                toCollectFromReceiver = pkg.toCollectFromReceiver,
                toPayToReceiver = pkg.toPayToReceiver,
                description = pkg.description,
                isReceiverPayCost = pkg.isReceiverPayCost,
                attachmentsUrlList = pkg.attachmentsUrlList,
                expectedDeliveryDate = pkg.expectedDeliveryDate,
                adminNotes = pkg.adminNotes,

                packageItemsToDeliverList = pkg.packageItemsToDeliverList,

                cn = pkg.cn,
                crn = pkg.crn,

                isDeliverToReceivingPoint = pkg.isDeliverToReceivingPoint
            )

            // The copy has cod set to 0.0. Every other copied field
            // carries over unchanged.
            withContext(Dispatchers.Main) { callAddShipment(
                AddShipmentRequestBody(
                    request,
                    pkg.destinationAddress,
                    pkg.originAddress
                )
            ) }


        } else {
            try {
                // A null error body or non-JSON text throws here and goes to the inner catch,
                // which shows the general error.
                val jObjError =
                    JSONObject(response.errorBody()!!.string());

                withContext(Dispatchers.Main) {

                    showPickupLoadError(jObjError)

                }
            } catch (jsonException: Exception) {
                withContext(Dispatchers.Main) {

                    hidePickupWaitDialog()
                    showPickupGeneralError()

                }
            }
        }

    } catch (e: Exception) {
        // This catch also receives exceptions thrown inside the Main blocks above, including from
        // callAddShipment. It hides the dialog with hideWaitDialog rather than the pickup-specific
        // hide used earlier.
        withContext(Dispatchers.Main) {

            hideWaitDialog()

        }
        // Throwable() records the stack at this catch site, so the log gets that trace alongside
        // e.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {


            showPickupException(e)

        }
    }
}
