/*
 * Holds one fulfillment order as a set of nullable fields and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields one after another, and the private
 * Parcel constructor reads them back in the same sequence. Any field added, removed or moved must
 * change in both places at once, or every later read will misalign. Nullable numbers, booleans and
 * nested objects carry an int presence flag before their value. Nested values use their own
 * writeToParcel and are rebuilt through their CREATOR, and the companion CREATOR is the entry
 * point Android uses to rebuild an order.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and defaults to null, except isReceiverPayCost, which defaults to
 * true. That default applies only when the constructor is called without that argument. Because
 * this is a data class, equals, hashCode and copy cover every property, including both item lists
 * and attachments.
 */
data class FulfillmentOrder(
    val customerInfo: CustomerInfo? = null,
    val customerId: Long? = null,
    val createdDate: String? = null,
    val id: Long? = null,
    val companyId: Long? = null,
    val driverId: Long? = null,
    val warehouseId: Long? = null,
    val receiverType: String? = null,
    val receiverName: String? = null,
    val barcode: String? = null,
    val barcodeImage: String? = null,
    val receiverAddress: Address? = null,
    val receiverAddressId: Long? = null,
    val warehouseAddress: Address? = null,
    val receiverAddressLine1: String? = null,
    val receiverPhone: String? = null,
    val receiverPhone2: String? = null,
    val companyName: String? = null,
    val registrationNumber: String? = null,
    val isDeliverToReceivingPoint: Boolean? = null,
    val notes: String? = null,
    val packagingType: String? = null,
    val shipmentType: String? = null,
    val paymentType: String? = null,
    val cod: Double? = null,
    val cost: Double? = null,
    val customerShouldPayDeliveryCost: Boolean? = null,
    val receiverPayTypeValue: Double? = null,
    val status: String? = null,
    val items: List<ProductItem>? = null,
    val warehouseName: String? = null,
    val customerName: String? = null,
    val customerAddress: Address? = null,
    val customerPhone: String? = null,
    val totalQuantity: Long? = null,
    val numberOfItems: Long? = null,
    val pickedBy: String? = null,
    val packageId: Long? = null,
    val itemsJson: String? = null,
    val weight: Double? = null,
    val returnDate: String? = null,
    val totBarcode: String? = null,
    val totId: Long? = null,
    val packedBy: String? = null,
    val itemsList: List<ProductItem>? = null,
    val isReceiverPayCost: Boolean? = true,
    val invoiceNumber: String? = null,
    val supplierInvoice: String? = null,
    val totalCBM: Double? = null,
    val receiverAddressName: String? = null,
    val packageBarcode: String? = null,
    val packageStatus: String? = null,
    val pickedItemNumber: Long? = null,
    val packedItemNumber: Long? = null,
    val returnedItemNumber: Long? = null,
    val currentWarehouseName: String? = null,
    val currentWarehouseId: Long? = null,
    val assignedUserToPick: Long? = null,
    val assignedUserToPack: Long? = null,
    val assignedUserToPickName: String? = null,
    val assignedUserToPackName: String? = null,
    val isDamaged: Boolean? = null,
    val isBundle: Boolean? = null,
    val numberOfSkus: Long? = null,
    val customerAuthorId: Long? = null,
    val numberOfPackages: Long? = null,
    val externalStatus: String? = null,
    val secondInvoiceNumber: String? = null,
    val orderPackage: OrderPackage? = null,
    val integrationSource: String? = null,
    val attachments: List<String>? = null
) : Parcelable {

    // Kotlin evaluates named arguments in the order they appear at the call site. So the order of
    // these lines, not the order of the property declarations, fixes the read order, and it must
    // match writeToParcel. For customerId, a flag of 0 yields null and no long is read, while a
    // flag of 1 is followed by readLong. Booleans take two ints: true is 1,1, false is 1,0 and
    // null is a single 0.
    private constructor(parcel: Parcel) : this(
        customerInfo = parcel.readInt().let { if (it == 0) null else CustomerInfo.CREATOR.createFromParcel(parcel) },
        customerId = if (parcel.readInt() == 0) null else parcel.readLong(),
        createdDate = parcel.readString(),
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        companyId = if (parcel.readInt() == 0) null else parcel.readLong(),
        driverId = if (parcel.readInt() == 0) null else parcel.readLong(),
        warehouseId = if (parcel.readInt() == 0) null else parcel.readLong(),
        receiverType = parcel.readString(),
        receiverName = parcel.readString(),
        barcode = parcel.readString(),
        barcodeImage = parcel.readString(),
        receiverAddress = parcel.readInt().let { if (it == 0) null else Address.CREATOR.createFromParcel(parcel) },
        receiverAddressId = if (parcel.readInt() == 0) null else parcel.readLong(),
        warehouseAddress = parcel.readInt().let { if (it == 0) null else Address.CREATOR.createFromParcel(parcel) },
        receiverAddressLine1 = parcel.readString(),
        receiverPhone = parcel.readString(),
        receiverPhone2 = parcel.readString(),
        companyName = parcel.readString(),
        registrationNumber = parcel.readString(),
        isDeliverToReceivingPoint = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        notes = parcel.readString(),
        packagingType = parcel.readString(),
        shipmentType = parcel.readString(),
        paymentType = parcel.readString(),
        cod = if (parcel.readInt() == 0) null else parcel.readDouble(),
        cost = if (parcel.readInt() == 0) null else parcel.readDouble(),
        customerShouldPayDeliveryCost = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        receiverPayTypeValue = if (parcel.readInt() == 0) null else parcel.readDouble(),
        status = parcel.readString(),
        items = if (parcel.readInt() == 0) null else mutableListOf<ProductItem>().apply {
            // A present list is stored as a count followed by that many ProductItem records, so
            // two items read as 1, 2, item, item. A count of 0 gives an empty list, which stays
            // distinct from null because null is the lone flag 0.
            val s = parcel.readInt(); repeat(s) { add(ProductItem.CREATOR.createFromParcel(parcel)) }
        },
        warehouseName = parcel.readString(),
        customerName = parcel.readString(),
        customerAddress = parcel.readInt().let { if (it == 0) null else Address.CREATOR.createFromParcel(parcel) },
        customerPhone = parcel.readString(),
        totalQuantity = if (parcel.readInt() == 0) null else parcel.readLong(),
        numberOfItems = if (parcel.readInt() == 0) null else parcel.readLong(),
        pickedBy = parcel.readString(),
        packageId = if (parcel.readInt() == 0) null else parcel.readLong(),
        itemsJson = parcel.readString(),
        weight = if (parcel.readInt() == 0) null else parcel.readDouble(),
        returnDate = parcel.readString(),
        totBarcode = parcel.readString(),
        totId = if (parcel.readInt() == 0) null else parcel.readLong(),
        packedBy = parcel.readString(),
        itemsList = if (parcel.readInt() == 0) null else mutableListOf<ProductItem>().apply {
            // Uses the same layout as items but is read independently. Two lists holding equal
            // items are stored twice and come back as separate list instances.
            val s = parcel.readInt(); repeat(s) { add(ProductItem.CREATOR.createFromParcel(parcel)) }
        },
        isReceiverPayCost = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        invoiceNumber = parcel.readString(),
        supplierInvoice = parcel.readString(),
        totalCBM = if (parcel.readInt() == 0) null else parcel.readDouble(),
        receiverAddressName = parcel.readString(),
        packageBarcode = parcel.readString(),
        packageStatus = parcel.readString(),
        pickedItemNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
        packedItemNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
        returnedItemNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
        currentWarehouseName = parcel.readString(),
        currentWarehouseId = if (parcel.readInt() == 0) null else parcel.readLong(),
        assignedUserToPick = if (parcel.readInt() == 0) null else parcel.readLong(),
        assignedUserToPack = if (parcel.readInt() == 0) null else parcel.readLong(),
        assignedUserToPickName = parcel.readString(),
        assignedUserToPackName = parcel.readString(),
        isDamaged = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isBundle = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        numberOfSkus = if (parcel.readInt() == 0) null else parcel.readLong(),
        customerAuthorId = if (parcel.readInt() == 0) null else parcel.readLong(),
        numberOfPackages = if (parcel.readInt() == 0) null else parcel.readLong(),
        externalStatus = parcel.readString(),
        secondInvoiceNumber = parcel.readString(),
        orderPackage = parcel.readInt().let { if (it == 0) null else OrderPackage.CREATOR.createFromParcel(parcel) },
        integrationSource = parcel.readString(),
        attachments = parcel.createStringArrayList()
    )

    // Writes the fields in the same order the private constructor reads them, and passes flags
    // through to each nested writer. For each nullable non-string field, it writes 1 followed by
    // the value, or 0 alone when the field is null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The elvis branch runs only when the field is null, because the let block ends in a call
        // returning Unit, which is non-null. If a block's last expression could ever yield null, a
        // 0 flag would also be written after the value and shift every later read.
        customerInfo?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        // A Long is written as flag 1 plus 8 bytes when present, and as just the flag when absent.
        customerId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(createdDate)
        id?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        companyId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        driverId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        warehouseId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        // Strings need no flag because Parcel.writeString records null itself and readString
        // returns null for it.
        parcel.writeString(receiverType); parcel.writeString(receiverName); parcel.writeString(barcode); parcel.writeString(barcodeImage)
        receiverAddress?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        receiverAddressId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        warehouseAddress?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        // These five strings must stay in this order to match the five readString calls between
        // warehouseAddress and isDeliverToReceivingPoint.
        parcel.writeString(receiverAddressLine1); parcel.writeString(receiverPhone); parcel.writeString(receiverPhone2); parcel.writeString(companyName); parcel.writeString(registrationNumber)
        // Written as a flag followed by 1 or 0, the two-int layout the constructor expects for
        // nullable booleans.
        isDeliverToReceivingPoint?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(notes); parcel.writeString(packagingType); parcel.writeString(shipmentType); parcel.writeString(paymentType)
        // Doubles follow the same flag-then-value pattern as longs, with readDouble on the reading
        // side.
        cod?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        cost?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        // Shares the two-int boolean layout, so null, false and true each survive a round trip
        // unchanged.
        customerShouldPayDeliveryCost?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        receiverPayTypeValue?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeString(status)
        // Writes the presence flag, then the size, then each item in list order, matching the
        // count-driven loop in the constructor.
        items?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { p -> p.writeToParcel(parcel, flags) } } ?: parcel.writeInt(0)
        parcel.writeString(warehouseName); parcel.writeString(customerName)
        // customerAddress sits between the two name strings and customerPhone, and the constructor
        // reads it at exactly that point.
        customerAddress?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(customerPhone)
        totalQuantity?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        numberOfItems?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(pickedBy)
        packageId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        // itemsJson is carried as a plain string and is not parsed here.
        parcel.writeString(itemsJson)
        weight?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeString(returnDate); parcel.writeString(totBarcode)
        totId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(packedBy)
        // Uses the same flag, size and items layout as items, kept at this position after
        // packedBy.
        itemsList?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { p -> p.writeToParcel(parcel, flags) } } ?: parcel.writeInt(0)
        // An explicit null is written as flag 0 and read back as null. Unmarshalling does not
        // restore the true default.
        isReceiverPayCost?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(invoiceNumber); parcel.writeString(supplierInvoice)
        // totalCBM uses the nullable double layout.
        totalCBM?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeString(receiverAddressName); parcel.writeString(packageBarcode); parcel.writeString(packageStatus)
        // These three counts are each written as independent nullable longs in this fixed order.
        pickedItemNumber?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        packedItemNumber?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        returnedItemNumber?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(currentWarehouseName)
        // currentWarehouseId follows its name string, mirroring the read sequence.
        currentWarehouseId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        assignedUserToPick?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        assignedUserToPack?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(assignedUserToPickName); parcel.writeString(assignedUserToPackName)
        // isDamaged and isBundle each use the two-int boolean layout.
        isDamaged?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        isBundle?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        // Each of these three nullable longs costs 4 bytes when null and 12 bytes when set.
        numberOfSkus?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        customerAuthorId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        numberOfPackages?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(externalStatus); parcel.writeString(secondInvoiceNumber)
        // Delegates to OrderPackage after a presence flag, and is rebuilt through
        // OrderPackage.CREATOR on read.
        orderPackage?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(integrationSource)
        // Parcel writes a length of -1 for a null list, and createStringArrayList returns null for
        // it, so attachments needs no separate flag. An empty list comes back empty, not null.
        parcel.writeStringList(attachments)
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // Being nested, this class can call the private Parcel constructor, which keeps the only entry
    // into unmarshalling inside FulfillmentOrder.
    class Creator : Parcelable.Creator<FulfillmentOrder> {
        /**
         * Reads from the parcel's current position, so the caller must have positioned it at the
         * start of a record written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): FulfillmentOrder = FulfillmentOrder(parcel)
        /**
         * Returns an array of the requested size filled with nulls, for Parcel's array-reading
         * helpers to populate.
         */
        override fun newArray(size: Int): Array<FulfillmentOrder?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentOrder> = Creator()
    }
}
