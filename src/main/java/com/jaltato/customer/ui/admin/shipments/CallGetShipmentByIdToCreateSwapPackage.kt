/*
 * Fetches a package by id with the admin API and copies its sender, receiver, payment, item and
 * size fields into a new shipment of type SWAP. The fetched destination address is passed to the
 * request body before the origin address. The copy is submitted in a separate IO coroutine by
 * addSwapShipment, which posts either a success message or an error on the Main dispatcher. Error
 * responses and exceptions from the fetch each go through their own handling in
 * loadShipmentToCreateSwapPackage.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.ShipmentTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * All UI calls are wrapped in withContext(Dispatchers.Main), so this can be called from a
 * background dispatcher.
 */
suspend fun AdminShipmentsFragment.loadShipmentToCreateSwapPackage(packageId: Long) {
    try {
        val callApi = ApiAdapter.getAdminApiClient()
            .getPackageById(packageId)
        // The wait dialog closes as soon as a response arrives, whether it succeeded or failed. If
        // the fetch throws, this step is skipped and the outer catch calls
        // hideSwapWaitDialogAfterError instead.
        withContext(Dispatchers.Main) {
            hideSwapWaitDialog()
        }
        // A successful response can still have an empty body, so both checks guard the body()!! on
        // the next line.
        if (callApi.isSuccessful && callApi.body() != null) {
            val p = callApi.body()!!
            // Copy the fetched shipment into a new shipment of type SWAP
            val body = AddShipmentRequestBody(

                Package(
                    shipmentType = ShipmentTypes.SWAP.value,
                    senderName = p.senderName,
                    senderEmail = p.senderEmail,
                    senderPhone = p.senderPhone,
                    customerId = p.customerId,
                    receiverName = p.receiverName,
                    receiverFirstName = p.receiverFirstName,
                    receiverMiddleName = p.receiverMiddleName,
                    receiverLastName = p.receiverLastName,
                    receiverEmail = p.receiverEmail,
                    businessReceiverName = p.businessReceiverName,
                    receiverPhone = p.receiverPhone,
                    receiverPhone2 = p.receiverPhone2 ?: "",
                    serviceType = p.serviceType,
                    serviceTypeId = p.serviceTypeId,
                    paymentType = p.paymentType,
                    paymentTypeId = p.paymentTypeId,
                    cod = p.cod,
                    isFragile = p.isFragile,
                    isHazardousMaterial = p.isHazardousMaterial,
                    isNeedPackaging = p.isNeedPackaging,
                    barcode = p.barcode,
                    isReceiverPayCost = p.isReceiverPayCost,
                    notes = p.notes,
                    description = p.description,
                    adminNotes = p.adminNotes,
                    quantity = p.quantity,
                    toCollectFromReceiver = p.toCollectFromReceiver,
                   toPayToReceiver = p.toPayToReceiver,
                    attachmentsUrlList = p.attachmentsUrlList,
                    expectedDeliveryDate = p.expectedDeliveryDate,
                    packageItemsToDeliverList = p.packageItemsToDeliverList,
                    cost = p.cost,
                    parcelTypeID = p.parcelTypeID,
                    vehicleTypeId = p.vehicleTypeId,
                    weight = p.weight,
                    volumetricWeight = p.volumetricWeight,
                    width = p.width,
                    length = p.length,
                    height = p.height,
                    cn = p.cn,
                    crn = p.crn,
                    isDeliverToReceivingPoint = p.isDeliverToReceivingPoint
                ),
                p.destinationAddress,
                p.originAddress
            )


            // Creation runs in its own coroutine, so this function returns without waiting, and
            // errors from addSwapShipment are not caught here.
            GlobalScope.launch(Dispatchers.IO) {
                // The success message and the error are shown on Main by addSwapShipment itself.
                addSwapShipment(body)
            }
        } else {
            // A missing error body (errorBody()!!) or a body that isn't JSON throws here. The user
            // then gets only hideSwapWaitDialogAfterError and no message.
            try {
                val res = callApi.errorBody()!!.string()
                val jObjError = JSONObject(res)
                withContext(Dispatchers.Main) {
                    showSwapError(jObjError)
                }
            }catch (e: java.lang.Exception) {
                withContext(Dispatchers.Main) {
                    hideSwapWaitDialogAfterError()
                }
            }
        }

    } catch (e: java.lang.Exception) {
        withContext(Dispatchers.Main) {
            hideSwapWaitDialogAfterError()
        }
        // The second argument is the stack trace of this call site, not the trace of e.
        Helper.logException(e, Throwable().stackTraceToString())
        withContext(Dispatchers.Main) {
            // The fragment may have lost its context while the request ran; if so, no message is
            // shown.
            if (mContext != null) {
                // A non-empty message is shown as is. If the message is null or empty, for example
                // an exception built with no message, the full stack trace text is shown instead.
                if (e.message != null && e.message?.isNotEmpty() == true) {
                    Helper.showErrorMessage(mContext!!, e.message)
                } else Helper.showErrorMessage(mContext!!, e.stackTraceToString())
            }
        }
    }

}

/**
 * Submits the swap copy and reports the outcome on Main.
 */
private suspend fun AdminShipmentsFragment.addSwapShipment(body: AddShipmentRequestBody) {
    try {
        val response = ApiAdapter.getAdminApiClient().addShipment(body)
        withContext(Dispatchers.Main) {
            if (response.isSuccessful && response.body() != null) {
                showSwapSuccess(getString(R.string.success_package_added))
            } else {
                // If the error body is missing or isn't JSON, the exception leaves withContext and
                // reaches the catch below.
                showSwapError(JSONObject(response.errorBody()!!.string()))
            }
        }
    } catch (e: Exception) {
        Helper.logException(e, Throwable().stackTraceToString())
        // This catch also handles failures raised while the Main block above parsed the error.
        withContext(Dispatchers.Main) { showPickupException(e) }
    }
}
