/*
 * Holds an optional cost and parcels it as an int flag, followed by a double only when the cost is
 * present.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetPackageCostResponse(
    val cost: Double?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cost)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPackageCostResponse> {
        override fun createFromParcel(parcel: Parcel): GetPackageCostResponse {
            return GetPackageCostResponse(
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GetPackageCostResponse?> {
            return arrayOfNulls(size)
        }
    }

}
