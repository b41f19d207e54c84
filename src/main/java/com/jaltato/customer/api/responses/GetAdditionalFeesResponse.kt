/*
 * Carries fee amounts and lets Android move them between components as a Parcel. writeToParcel
 * writes the fields in constructor order, and CREATOR reads them back in that same order, so any
 * change to a field's position or encoding must be made on both sides.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetAdditionalFeesResponse(
    val insurance: Double,
    val cod: Double,
    val otherRate: Double?,
    val insuranceFee: Double?,
    val additionalCodFee: Double?,
    val otherRateFee: Double?
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // insurance and cod are non-null, so they are written with no presence flag and are read
        // back first.
        parcel.writeDouble(insurance)
        parcel.writeDouble(cod)
        if (otherRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(otherRate)
        }
        if (insuranceFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(insuranceFee)
        }
        if (additionalCodFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(additionalCodFee)
        }
        if (otherRateFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(otherRateFee)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAdditionalFeesResponse> {
        override fun createFromParcel(parcel: Parcel): GetAdditionalFeesResponse {
            // Each nullable field takes an int and then, only when that int is nonzero, a double;
            // so a 0 for otherRate means the next int read is insuranceFee's flag.
            return GetAdditionalFeesResponse(
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<GetAdditionalFeesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
