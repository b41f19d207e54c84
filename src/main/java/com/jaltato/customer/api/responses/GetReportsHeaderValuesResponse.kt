/*
 * Moves a customer's report header figures (name, business name, cash-on-delivery and cost totals
 * split by where the money sits, plus an id) between Android components through a Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back by position in that same order, so any field that is added or moved must change in both
 * places.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetReportsHeaderValuesResponse
(
val name: String,
val businessName: String,
val codAtHand: Double,
val codWithCustomer: Double,
val futureCod: Double,
val costAtHand: Double,
val costWithCustomer: Double,
val futureCost: Double,
val codReadyToDeliver: Double,
val costReadyToDeliver: Double,
val allCod: Double,
val allCost: Double,
val id: Long

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(businessName)
        parcel.writeDouble(codAtHand)
        parcel.writeDouble(codWithCustomer)
        parcel.writeDouble(futureCod)
        parcel.writeDouble(costAtHand)
        parcel.writeDouble(costWithCustomer)
        parcel.writeDouble(futureCost)
        parcel.writeDouble(codReadyToDeliver)
        parcel.writeDouble(costReadyToDeliver)
        parcel.writeDouble(allCod)
        parcel.writeDouble(allCost)
        parcel.writeLong(id)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetReportsHeaderValuesResponse> {
        override fun createFromParcel(parcel: Parcel): GetReportsHeaderValuesResponse {
            // Arguments are evaluated left to right, so each read takes the next written value.
            // The !! relies on name and businessName having been written non-null.
            return GetReportsHeaderValuesResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong()
            )
        }

        /**
         * Lets the framework allocate typed arrays, whose slots all start as null.
         */
        override fun newArray(size: Int): Array<GetReportsHeaderValuesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
