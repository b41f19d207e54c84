/*
 * Holds the optional inputs for a package fee request and makes them Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order. Each nullable number or boolean is
 * written as a 0/1 presence marker, followed by its value only when present.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class GetPackageAdditionalFeesRequsetBody (

    val customerId: Long?,

    val cod: Double?,

    val isInsured: Boolean?,

    val paymentTypeId: Long?,

    val shipmentType: String?,

    val promoId: Long?

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null customerId writes just 0, while customerId=5 writes 1 and then 5L.
        if (customerId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(customerId)
        }
        if (cod == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(cod)
        }
        if (isInsured == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The boolean takes a second int after the marker, 1 for true and 0 for false.
            parcel.writeInt((if (isInsured) 1 else 0))
        }
        if (paymentTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(paymentTypeId)
        }
        // No marker is needed here because writeString and readString carry null themselves.
        parcel.writeString(shipmentType)
        if (promoId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(promoId)
        }
    }

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPackageAdditionalFeesRequsetBody> {
        /**
         * Arguments are evaluated left to right, so each readInt consumes a marker just before its
         * value. This must match the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel): GetPackageAdditionalFeesRequsetBody {
            return GetPackageAdditionalFeesRequsetBody(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GetPackageAdditionalFeesRequsetBody?> {
            return arrayOfNulls(size)
        }
    }
}
