/*
 * Carries a list of parcel types, which Gson fills from the "data" key, with a Long record total,
 * and makes the pair Parcelable. The Parcel holds the list length, then each ParcelType in turn,
 * then the total, and the private constructor must read them in exactly that order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.ParcelType

data class GetParcelTypesResponse(

    @SerializedName("data")
    val parcelTypes: List<ParcelType>,
    val totalRecordsNo: Long

) : Parcelable {
    private constructor(parcel: Parcel) : this(
        arrayListOf<ParcelType>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ParcelType.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(parcelTypes.size)
        parcelTypes.forEach { it.writeToParcel(parcel, flags) }
        // The total is written as a Long to match readLong in the constructor; writing an Int here
        // would shift the stream.
        parcel.writeLong(totalRecordsNo)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetParcelTypesResponse> {
        override fun createFromParcel(parcel: Parcel): GetParcelTypesResponse {
            return GetParcelTypesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetParcelTypesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
