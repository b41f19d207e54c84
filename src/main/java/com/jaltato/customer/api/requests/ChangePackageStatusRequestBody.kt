package com.jaltato.customer.api.requests

/**
 * Moves the packages in parcelIds to the status packagesStatusesEnum. Which of the other fields
 * matter depends on the status: the driver or hub that now holds the packages, the shelf, the
 * failed-delivery details, the postponement date, the return reason and the return-to-sender date.
 */
data class ChangePackageStatusRequestBody(
    val parcelIds: List<Long>,
    val packagesStatusesEnum: String,
    val shelfId: Long? = null,
    val driverId: Long? = null,
    val hubId: Long? = null,
    val isShipmentFailed: Boolean? = null,
    val numberOfDeliveryAttempts: Int? = null,
    val postponedDeliveryDate: String? = null,
    val reasonNotes: String? = null,
    val reasonKey: String? = null,
    val isReceiverPaysCost: Boolean? = null,
    val RTSDate: String? = null,
    val isCompensated: Boolean? = null,
    val isOpened: Boolean? = null
)
