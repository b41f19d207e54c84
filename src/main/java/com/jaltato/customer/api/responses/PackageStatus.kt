/*
 * Pairs a package count with a netCod amount and parcels them as an int followed by a double.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class PackageStatus(
    val pkgsCount: Int,
    val netCod: Double
) : Parcelable {

    /**
     * Both fields are non-null, so no presence markers are used. The reads must stay int then
     * double to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pkgsCount)
        parcel.writeDouble(netCod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageStatus> {
        override fun createFromParcel(parcel: Parcel): PackageStatus {
            return PackageStatus(parcel)
        }

        override fun newArray(size: Int): Array<PackageStatus?> {
            return arrayOfNulls(size)
        }
    }

}
