/*
 * Holds route and package details for a cost lookup and makes them Parcelable. Origin and
 * destination must be passed, though either may be null, while the other fields default to null.
 * Serialization writes a 0/1 presence int before each nullable number or boolean, and shipmentType
 * goes through writeString, which handles null.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class GetPackageCostRequestBody(

    val originRegionId: Long?,

    val destinationRegionId: Long?,

    val parcelTypeId: Long? = null,

    val serviceTypeId: Long? = null,

    val vehicleTypeId: Long? = null,

    val weight: Double? = null,

    var shipmentType: String? = null,

    var isDeliverToReceivingPoint: Boolean? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a present value, the int 1 is followed by the long. For example, originRegionId=7
        // writes 1 and then 7L.
        if (originRegionId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(originRegionId!!)
        }

        if (destinationRegionId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(destinationRegionId!!)
        }

        if (parcelTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(parcelTypeId!!)
        }

        if (serviceTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(serviceTypeId!!)
        }

        if (vehicleTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(vehicleTypeId!!)
        }

        // Weight is written as a double, so the sixth read below must use readDouble.
        if (weight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(weight!!)
        }

        parcel.writeString(shipmentType)

        // This property is a var and is not smart-cast after the null check, so it is re-read with
        // !!. It is stored as 1 or 0 after the marker.
        if (isDeliverToReceivingPoint == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isDeliverToReceivingPoint!!) 1 else 0))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPackageCostRequestBody> {
        override fun createFromParcel(parcel: Parcel): GetPackageCostRequestBody {
            // Reads follow constructor position, so reordering the properties means reordering
            // both this list and writeToParcel. For example, a parcel beginning 1, 7L, 0 yields
            // originRegionId 7 and a null destinationRegionId.
            return GetPackageCostRequestBody(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Creates an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<GetPackageCostRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
