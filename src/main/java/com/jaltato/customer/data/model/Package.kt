/*
 * Models a shipment package that can be filled from JSON through Gson field names and passed
 * between Android components as a Parcelable. The primary constructor holds every property, and
 * nearly all of them default to null. The two secondary constructors build a new, unsaved package
 * from caller-supplied values: one leaves the addresses empty and the other attaches them.
 * writeToParcel and CREATOR.createFromParcel must walk the properties in exactly the same order,
 * because a Parcel is a flat stream with no field names. Nested Address, TrackNode, Customer,
 * Item, SubPackage and content objects are written inline by their own writeToParcel and read back
 * by their creators.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Package(
    val id: Long? = null,
    val notes: String? = null,
    val status: String? = null,
    val customerStatusType: String? = null,
    val cod: Double? = null,
    val serviceType: String? = null,
    val serviceTypeId: Long? = null,
    val shipmentType: String? = null,
    val paymentType: String? = null,
    val paymentTypeId: Long? = null,
    val isFragile: Boolean? = null,
    @SerializedName("isflammable")
    val isHazardousMaterial: Boolean? = null,
    val isNeedPackaging: Boolean? = null,
    val weight: Double? = null,
    val volumetricWeight: Double? = null,
    val attachmentsCount: Int? = null,
    val width: Double? = null,
    val length: Double? = null,
    val height: Double? = null,
    val cost: Double? = null,
    val invoiceNumber: String? = null,
    val createdDate: String? = null,
    val deliveryDate: String? = null,
    val barcode: String? = null,
    val barcodeImage: String? = null,
    val codBarcode: String? = null,
    val codBarcodeImage: String? = null,
    @SerializedName("parcelTypeId")
    val parcelTypeID: Long? = null,
    val vehicleTypeId: Long? = null,
    val vehicleTypeName : String? = null,
    val quantity: Int? = null,
    val originAddress: Address? = null,
    val destinationAddress: Address? = null,
    @SerializedName("originAddressId")
    val originAddressID: Long? = null,
    @SerializedName("destinationAddressId")
    val destinationAddressID: Long? = null,
    @SerializedName("deliveryRoute")
    val nodes: List<TrackNode>? = null,
    val senderFirstName: String? = null,
    val senderMiddleName: String? = null,
    val senderLastName: String? = null,
    val senderName: String? = null,
    val senderEmail: String? = null,
    val senderPhone: String? = null,
    val businessSenderName: String? = null,
    val senderAuthorizedGovRegistrationNumber: String? = null,
    val receiverFirstName: String? = null,
    val receiverMiddleName: String? = null,
    val receiverLastName: String? = null,
    val receiverName: String? = null,
    val receiverEmail: String? = null,
    val receiverPhone: String? = null,
    val receiverPhone2: String? = null,
    val businessReceiverName: String? = null,
    val receiverAuthorizedGovRegistrationNumber: String? = null,
    val customerId: Long? = null,
    val customerAuthorId: Long? = null,
    val customerName: String? = null,
    val isShowSenderAddressInReport: Boolean? = null,
    val isFailed: Boolean? = null,
    val failuresNumber: Long? = null,
    val isFailureResolved: Boolean? = null,
    val toCollectFromReceiver: Double? = null,
    val toPayToReceiver: Double? = null,
    val description: String? = null,
    val customerNotes: String? = null,
    val phoneType: String? = null,
    val isReceiverPayCost : Boolean? = null,
    val attachmentsUrlList : List<String>? = null,
    @Transient
    var isSelected: Boolean = false,
    val expectedDeliveryDate: String? = null,
    val adminNotes: String? = null,
    var customer: Customer? =null,
    var isDone: Boolean? = true,
    var packageContent : ArrayList<PackageContentInfo?>? = null,
    var packageContents : ArrayList<PackageContent?>? = null,
    var serviceTypeColor: String? = null,
    var driverPhone: String? = null,
    var isReturnedPackageCanBeConfirmed: Boolean? = null,
    var postponedDeliveryDate: String? = null,
    var integrationSource: String? = "MANUAL",
    var packageItemsToDeliverList : List<Item?>? = null,
    val isInsured : Boolean? = null,
    val insuranceFee : Double? = null,
    val otherRateFee : Double? = null,
    val additionalCodFee : Double? = null,
    val firstPickupDate : String? = null,
    val cn :String? = null,
    val crn :String? = null,
    val originalCod : Double? = null,
    val isDeliverToReceivingPoint : Boolean? = null,
    val promoName : String? = null,
    val promoId : Int? = null,
    val subPackages: ArrayList<SubPackage>? = null
) : Parcelable {
    // Builds a package before any address is attached. originAddress, destinationAddress and their
    // IDs stay null, as do id, status, barcodes, dates, fees and originalCod. It sets isSelected
    // to false, isDone to true and integrationSource to "MANUAL", the same values the primary
    // constructor uses as defaults. Callers must follow this parameter list, which places
    // packageItemsToDeliverList right after attachmentsCount.
    constructor(
        senderName: String,
        senderPhone: String,
        senderAuthorizedGovRegistrationNumber: String,
        businessSenderName: String,
        receiverName: String,
        receiverPhone: String,
        receiverPhone2: String,
        receiverAuthorizedGovRegistrationNumber: String,
        businessReceiverName: String,
        shipmentType: String,
        serviceType: String?,
        serviceTypeId: Long,
        paymentType: String?,
        paymentTypeId: Long,
        parcelTypeId: Long?,
        vehicleTypeId: Long?,
        vehicleTypeName: String?,
        cod: Double,
        invoiceNumber: String,
        quantity: Int,
        notes: String,
        isFragile: Boolean,
        isHazardousMaterial: Boolean,
        isNeedPackaging: Boolean,
        toCollectFromReceiver: Double?,
        toPayToReceiver: Double?,
        description: String?,
        customerNotes: String?,
        phoneType: String?,
        isReceiverPayCost: Boolean?,
        attachmentsUrlList: List<String>?,
        weight: Double?,
        volumetricWeight: Double?,
        attachmentsCount: Int?,
        packageItemsToDeliverList: List<Item>?,
        isInsured: Boolean?,
        firstPickupDate : String?,
        width: Double?,
        length: Double?,
        height: Double?,
        cost: Double?,
        cn: String?,
        crn: String?,
        isDeliverToReceivingPoint: Boolean?,
        promoName: String?,
        promoId: Int?,
        subPackages: ArrayList<SubPackage>?
    ) : this(
        id = null,
        notes = notes,
        status = null,
        customerStatusType = null,
        cod = cod,
        serviceType = serviceType,
        serviceTypeId = serviceTypeId,
        shipmentType = shipmentType,
        paymentType = paymentType,
        paymentTypeId = paymentTypeId,
        isFragile = isFragile,
        isHazardousMaterial = isHazardousMaterial,
        isNeedPackaging= isNeedPackaging,
        weight= weight,
        volumetricWeight= volumetricWeight,
        attachmentsCount= attachmentsCount,
        width= width,
        length= length,
        height= height,
        cost= cost,
        invoiceNumber = invoiceNumber,
        createdDate = null,
        deliveryDate = null,
        barcode = null,
        barcodeImage = null,
        codBarcode = null,
        codBarcodeImage = null,
        parcelTypeID = parcelTypeId,
        vehicleTypeId = vehicleTypeId,
        vehicleTypeName = vehicleTypeName,
        quantity = quantity,
        originAddress = null,
        destinationAddress = null,
        originAddressID = null,
        destinationAddressID = null,
        nodes = null,
        senderFirstName = null,
        senderMiddleName = null,
        senderLastName = null,
        senderName = senderName,
        senderEmail = null,
        senderPhone = senderPhone,
        businessSenderName = businessSenderName,
        senderAuthorizedGovRegistrationNumber = senderAuthorizedGovRegistrationNumber,
        receiverFirstName = null,
        receiverMiddleName = null,
        receiverLastName = null,
        receiverName = receiverName,
        receiverEmail = null,
        receiverPhone = receiverPhone,
        receiverPhone2 = receiverPhone2,
        businessReceiverName = businessReceiverName,
        receiverAuthorizedGovRegistrationNumber = receiverAuthorizedGovRegistrationNumber,
        customerId = null,
        customerAuthorId = null,
        customerName = null,
        isShowSenderAddressInReport = null,
        isFailed = null,
        failuresNumber = null,
        isFailureResolved = null,
        toCollectFromReceiver = toCollectFromReceiver,
        toPayToReceiver = toPayToReceiver,
        description = description,
        customerNotes = customerNotes,
        phoneType = phoneType,
        isReceiverPayCost = isReceiverPayCost,
        attachmentsUrlList = attachmentsUrlList,
        isSelected = false,
        expectedDeliveryDate = null,
        adminNotes = null,
        customer = null,
        isDone = true,
        packageContent = null,
        packageContents = null,
        serviceTypeColor = null,
        driverPhone = null,
        isReturnedPackageCanBeConfirmed = null,
        postponedDeliveryDate = null,
        integrationSource = "MANUAL",
        packageItemsToDeliverList = packageItemsToDeliverList,
        isInsured = isInsured,
        insuranceFee = null,
        otherRateFee = null,
        additionalCodFee = null,
        firstPickupDate = firstPickupDate,
        cn = cn,
        crn = crn,
        originalCod = null,
        isDeliverToReceivingPoint = isDeliverToReceivingPoint,
        promoName = promoName,
        promoId = promoId,
        subPackages = subPackages
    )

    // Works like the constructor above, but also takes sender and receiver Address objects and
    // stores them as originAddress and destinationAddress, leaving the address IDs null. Here
    // senderName, senderPhone and businessSenderName may be null. packageItemsToDeliverList comes
    // after cost instead of after attachmentsCount, so a positional call moved between the two
    // overloads must be reordered.
    constructor(
        senderName: String?,
        senderPhone: String?,
        senderAuthorizedGovRegistrationNumber: String,
        businessSenderName: String?,
        receiverName: String,
        receiverPhone: String,
        receiverPhone2: String,
        receiverAuthorizedGovRegistrationNumber: String,
        businessReceiverName: String,
        shipmentType: String,
        serviceType: String?,
        serviceTypeId: Long,
        paymentType: String?,
        paymentTypeId: Long,
        parcelTypeId: Long?,
        vehicleTypeId: Long?,
        vehicleTypeName: String?,
        cod: Double,
        invoiceNumber: String,
        quantity: Int,
        notes: String,
        isFragile: Boolean,
        isHazardousMaterial: Boolean,
        isNeedPackaging: Boolean,
        senderAddress: Address,
        receiverAddress: Address,
        toCollectFromReceiver: Double?,
        toPayToReceiver: Double?,
        description: String?,
        customerNotes: String?,
        phoneType: String?,
        isReceiverPayCost: Boolean?,
        attachmentsUrlList: List<String>?,
        weight: Double?,
        volumetricWeight: Double?,
        attachmentsCount: Int?,
        width: Double?,
        length: Double?,
        height: Double?,
        cost: Double?,
        packageItemsToDeliverList: List<Item>?,
        isInsured: Boolean?,
        firstPickupDate: String?,
        cn: String?,
        crn: String?,
        isDeliverToReceivingPoint: Boolean?,
        promoName: String?,
        promoId: Int?,
        subPackages: ArrayList<SubPackage>?
    ) : this(
        id = null,
        notes = notes,
        status = null,
        customerStatusType = null,
        cod = cod,
        serviceType = serviceType,
        serviceTypeId = serviceTypeId,
        shipmentType = shipmentType,
        paymentType = paymentType,
        paymentTypeId = paymentTypeId,
        isFragile = isFragile,
        isHazardousMaterial = isHazardousMaterial,
        isNeedPackaging= isNeedPackaging,
        weight= weight,
        volumetricWeight= volumetricWeight,
        attachmentsCount= attachmentsCount,
        width= width,
        length= length,
        height= height,
        cost= cost,
        invoiceNumber = invoiceNumber,
        createdDate = null,
        deliveryDate = null,
        barcode = null,
        barcodeImage = null,
        codBarcode = null,
        codBarcodeImage = null,
        parcelTypeID = parcelTypeId,
        vehicleTypeId = vehicleTypeId,
        vehicleTypeName = vehicleTypeName,
        quantity = quantity,
        originAddress = senderAddress,
        destinationAddress = receiverAddress,
        originAddressID = null,
        destinationAddressID = null,
        nodes = null,
        senderFirstName = null,
        senderMiddleName = null,
        senderLastName = null,
        senderName = senderName,
        senderEmail = null,
        senderPhone = senderPhone,
        businessSenderName = businessSenderName,
        senderAuthorizedGovRegistrationNumber = senderAuthorizedGovRegistrationNumber,
        receiverFirstName = null,
        receiverMiddleName = null,
        receiverLastName = null,
        receiverName = receiverName,
        receiverEmail = null,
        receiverPhone = receiverPhone,
        receiverPhone2 = receiverPhone2,
        businessReceiverName = businessReceiverName,
        receiverAuthorizedGovRegistrationNumber = receiverAuthorizedGovRegistrationNumber,
        customerId = null,
        customerAuthorId = null,
        customerName = null,
        isShowSenderAddressInReport = null,
        isFailed = null,
        failuresNumber = null,
        isFailureResolved = null,
        toCollectFromReceiver = toCollectFromReceiver,
        toPayToReceiver = toPayToReceiver,
        description = description,
        customerNotes = customerNotes,
        phoneType = phoneType,
        isReceiverPayCost = isReceiverPayCost,
        attachmentsUrlList = attachmentsUrlList,
        isSelected = false,
        expectedDeliveryDate = null,
        adminNotes = null,
        customer = null,
        isDone = true,
        packageContent = null,
        packageContents = null,
        serviceTypeColor = null,
        driverPhone = null,
        isReturnedPackageCanBeConfirmed = null,
        postponedDeliveryDate = null,
        integrationSource = "MANUAL",
        packageItemsToDeliverList = packageItemsToDeliverList,
        isInsured = isInsured,
        insuranceFee = null,
        otherRateFee = null,
        additionalCodFee = null,
        firstPickupDate = firstPickupDate,
        cn = cn,
        crn = crn,
        originalCod = null,
        isDeliverToReceivingPoint = isDeliverToReceivingPoint,
        promoName = promoName,
        promoId = promoId,
        subPackages = subPackages
    )

    // Returns 0 to declare that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every property in primary-constructor order, with one encoding per kind. Strings go
    // through writeString, which stores null itself. Nullable numbers and booleans get a presence
    // int (0 for null, 1 for set) followed by the value. Nested objects get the same flag and then
    // write their own fields inline. Lists get the flag, then the size, then each element.
    // createFromParcel reads this stream back position by position, so any property added, removed
    // or retyped here must change there at the same spot; otherwise every later field is read
    // misaligned.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence-flag pattern: id = 42 writes the int 1 and then the long 42, while id = null
        // writes only the int 0. The reader consumes the flag before deciding whether to read a
        // long.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // writeString accepts null, so string properties need no separate presence flag.
        dest.writeString(notes)
        dest.writeString(status)
        dest.writeString(customerStatusType)
        if (cod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(cod)
        }
        dest.writeString(serviceType)
        if (serviceTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(serviceTypeId)
        }
        dest.writeString(shipmentType)
        dest.writeString(paymentType)
        if (paymentTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(paymentTypeId)
        }
        // A nullable Boolean takes up to two ints: true writes 1, 1; false writes 1, 0; null
        // writes only 0.
        if (isFragile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFragile == true) 1 else 0)
        }
        if (isHazardousMaterial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHazardousMaterial == true) 1 else 0)
        }
        if (isNeedPackaging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNeedPackaging == true) 1 else 0)
        }
        if (weight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(weight)
        }
        if (volumetricWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(volumetricWeight)
        }
        if (attachmentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachmentsCount)
        }
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(width)
        }
        if (length == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(length)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(height)
        }
        if (cost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(cost)
        }
        // The secondary constructors leave these strings null, so for a package built in the app
        // they are written as null strings.
        dest.writeString(invoiceNumber)
        dest.writeString(createdDate)
        dest.writeString(deliveryDate)
        dest.writeString(barcode)
        dest.writeString(barcodeImage)
        dest.writeString(codBarcode)
        dest.writeString(codBarcodeImage)
        if (parcelTypeID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parcelTypeID)
        }
        if (vehicleTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(vehicleTypeId)
        }
        dest.writeString(vehicleTypeName)
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        // The Address is written inline with its own writeToParcel rather than writeParcelable, so
        // no class name is stored; the reader must call Address.CREATOR directly to match.
        if (originAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originAddress.writeToParcel(dest, flags)
        }
        if (destinationAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            destinationAddress.writeToParcel(dest, flags)
        }
        if (originAddressID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(originAddressID)
        }
        if (destinationAddressID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(destinationAddressID)
        }
        // nodes holds the JSON deliveryRoute. Its elements are written with no per-element null
        // flag, which relies on the List<TrackNode> type keeping every element non-null.
        if (nodes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: two nodes write 1, then 2, then both TrackNodes back to back; the reader
            // uses the 2 to know how many to read.
            dest.writeInt(nodes.size)
            for (i in nodes) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(senderFirstName)
        dest.writeString(senderMiddleName)
        dest.writeString(senderLastName)
        dest.writeString(senderName)
        dest.writeString(senderEmail)
        dest.writeString(senderPhone)
        dest.writeString(businessSenderName)
        dest.writeString(senderAuthorizedGovRegistrationNumber)
        dest.writeString(receiverFirstName)
        dest.writeString(receiverMiddleName)
        dest.writeString(receiverLastName)
        dest.writeString(receiverName)
        dest.writeString(receiverEmail)
        dest.writeString(receiverPhone)
        dest.writeString(receiverPhone2)
        dest.writeString(businessReceiverName)
        dest.writeString(receiverAuthorizedGovRegistrationNumber)
        if (customerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(customerId)
        }
        if (customerAuthorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(customerAuthorId)
        }
        dest.writeString(customerName)
        if (isShowSenderAddressInReport == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShowSenderAddressInReport == true) 1 else 0)
        }
        if (isFailed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFailed == true) 1 else 0)
        }
        if (failuresNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(failuresNumber)
        }
        if (isFailureResolved == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFailureResolved == true) 1 else 0)
        }
        if (toCollectFromReceiver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(toCollectFromReceiver)
        }
        if (toPayToReceiver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(toPayToReceiver)
        }
        dest.writeString(description)
        dest.writeString(customerNotes)
        dest.writeString(phoneType)
        if (isReceiverPayCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReceiverPayCost == true) 1 else 0)
        }
        // writeStringList handles a null list itself, so no presence flag is written. On the read
        // side, createStringArrayList returns null for that case and an ArrayList otherwise.
        dest.writeStringList(attachmentsUrlList)
        // isSelected is non-null, so it is a single int with no presence flag; this selection
        // state survives parceling even though Gson skips it.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(expectedDeliveryDate)
        dest.writeString(adminNotes)
        // customer is a var, so Kotlin cannot smart-cast it after the null check; the safe call
        // runs only in the branch that has already written the flag 1.
        if (customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customer?.writeToParcel(dest, flags)
        }
        if (isDone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDone == true) 1 else 0)
        }
        // packageContent allows null elements, so each element gets its own flag after the size.
        // Example: [a, null] writes 1, 2, 1, a's fields, 0.
        if (packageContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a var cannot be smart-cast; the enclosing check has already
            // ruled out null here.
            dest.writeInt(packageContent!!.size)
            for (i in packageContent!!) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        // Uses the same encoding as packageContent, but for PackageContent elements; the two lists
        // are independent and both are always written.
        if (packageContents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packageContents!!.size)
            for (i in packageContents!!) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(serviceTypeColor)
        dest.writeString(driverPhone)
        if (isReturnedPackageCanBeConfirmed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReturnedPackageCanBeConfirmed == true) 1 else 0)
        }
        dest.writeString(postponedDeliveryDate)
        // integrationSource is written even when it holds the "MANUAL" default, so the reader gets
        // back exactly what was stored, including null.
        dest.writeString(integrationSource)
        // packageItemsToDeliverList is typed List<Item?>, so it uses the per-element null flag
        // like the content lists. The secondary constructors accept a List<Item> and store it here
        // as it is.
        if (packageItemsToDeliverList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packageItemsToDeliverList!!.size)
            for (i in packageItemsToDeliverList!!) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (isInsured == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isInsured == true) 1 else 0)
        }
        if (insuranceFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(insuranceFee)
        }
        if (otherRateFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(otherRateFee)
        }
        if (additionalCodFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(additionalCodFee)
        }
        dest.writeString(firstPickupDate)
        dest.writeString(cn)
        dest.writeString(crn)
        // The secondary constructors always leave originalCod null, so a value appears here only
        // when it was given to the primary constructor.
        if (originalCod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(originalCod)
        }
        if (isDeliverToReceivingPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDeliverToReceivingPoint == true) 1 else 0)
        }
        dest.writeString(promoName)
        if (promoId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promoId)
        }
        // subPackages elements are non-null SubPackage values and are written without per-element
        // flags, like nodes. This is the last property written, so new properties appended to the
        // constructor go after it here and in the reader.
        if (subPackages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subPackages.size)
            for (i in subPackages) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    // Holds the creator that Android uses to rebuild Package instances from a Parcel.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Package> {
            // Calls the primary constructor with positional arguments, one per property in
            // declaration order, each built from the next values in the stream. Kotlin evaluates
            // arguments left to right, so the reads happen in the order writeToParcel wrote them.
            // Swapping two arguments of the same type would still compile but would silently mix
            // up fields. readInt() == 0 means null; any other flag means the value follows.
            override fun createFromParcel(source: Parcel) = Package(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0){ null }else{ val list = mutableListOf<TrackNode>();
                    // The range end source.readInt() is evaluated once when the range is built, so
                    // the size is read a single time before the loop, and then one TrackNode is
                    // read per pass.
                    for (i in 0 until source.readInt()) {list.add(TrackNode.CREATOR.createFromParcel(source))}
                    // The block's last expression, list, becomes the nodes argument.
                    list },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.createStringArrayList(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else Customer.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else {
                    // Elements may be null, matching the per-element flags the writer stores for
                    // packageContent.
                    val list = arrayListOf<PackageContentInfo?>()
                    for (i in 0 until source.readInt()) {
                        // parcelableCreator finds the Parcelable.Creator of PackageContentInfo
                        // from its reified type. A flag of 0 adds a null entry, so the list keeps
                        // the original size and positions.
                        list += if (source.readInt() == 0) null else parcelableCreator<PackageContentInfo>().createFromParcel(source)
                    }
                    list
                },
                if (source.readInt() == 0) null else {
                    val list = arrayListOf<PackageContent?>()
                    for (i in 0 until source.readInt()) {
                        // Does the same as above for PackageContent. Because nested reads consume
                        // stream data, this block must come after the packageContent block, just
                        // as the writer ordered them.
                        list += if (source.readInt() == 0) null else parcelableCreator<PackageContent>().createFromParcel(source)
                    }
                    list
                },
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    // Rebuilds packageItemsToDeliverList as an ArrayList<Item?>, keeping null
                    // entries where the writer stored a 0 flag.
                    val list = arrayListOf<Item?>()
                    for (i in 0 until source.readInt()) {
                        list += if (source.readInt() == 0) null else Item.CREATOR.createFromParcel(source)
                    }
                    list
                },
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else {
                    // subPackages has no per-element flags, so each pass reads a SubPackage
                    // directly. This must stay the final read, since it matches the last write in
                    // writeToParcel.
                    val list = arrayListOf<SubPackage>()
                    for (i in 0 until source.readInt()) {
                        list += SubPackage.CREATOR.createFromParcel(source)
                    }
                    list
                }
            )

            // Returns a typed Package array of the requested size, with every slot set to null.
            override fun newArray(size: Int): Array<Package?> = arrayOfNulls(size)
        }
    }
}
