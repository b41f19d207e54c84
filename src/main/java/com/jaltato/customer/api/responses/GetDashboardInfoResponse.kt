/*
 * Makes a dashboard result, a service level plus status cards, parcelable. writeToParcel writes
 * the double first and then lets the cards write themselves, and createFromParcel reads them back
 * in that same order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetDashboardInfoResponse(
    val serviceLevel: Double,
    val statusCards: StatusCards
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(serviceLevel)
        statusCards.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetDashboardInfoResponse> {
        override fun createFromParcel(parcel: Parcel): GetDashboardInfoResponse {
            // The double must be read before the cards, matching writeToParcel, or the cards would
            // start at the wrong offset.
            return GetDashboardInfoResponse(parcel.readDouble(), StatusCards.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GetDashboardInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
