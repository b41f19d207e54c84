/*
 * Parcels a service type whose fields may all be null. writeToParcel and createFromParcel must
 * agree on field order and on which fields carry a presence flag: numeric and boolean fields get
 * one, strings do not.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetServiceTypesResponse
(   var id: Int? = null,
var arabicName: String? = null,
var companyId: Int? = null,
var createdDate: String? = null,

var name: String? = null,
var isDeleted: Boolean? = null,
var expectedDeliveryHours: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Strings skip the flag because Parcel.writeString accepts null and readString returns it.
        parcel.writeString(arabicName)
        val companyId = this.companyId
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
        parcel.writeString(createdDate)
        parcel.writeString(name)
        val isDeleted = this.isDeleted
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes an int after its flag: false writes 1 then 0, true writes 1 then
            // 1, and null writes only 0.
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
        val expectedDeliveryHours = this.expectedDeliveryHours
        if (expectedDeliveryHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(expectedDeliveryHours)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetServiceTypesResponse> {
        override fun createFromParcel(parcel: Parcel): GetServiceTypesResponse {
            // Each readInt() == 0 check consumes the flag and reads the value only when the flag
            // was 1. With id = 5 the parcel holds 1, 5 and the read yields 5, while a null id
            // leaves just 0 and the next read moves on to arabicName.
            return GetServiceTypesResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GetServiceTypesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
