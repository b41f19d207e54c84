/*
 * Holds a package id and a new COD value and makes them Parcelable. writeToParcel writes a Long
 * then a Double, and the parcel constructor, which CREATOR calls, reads them back in that order.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class AddCodChangeRequestBody(
    val packageId: Long,
    val newCodValue: Double): Parcelable {
    /**
     * The reads must match the write order exactly, or the values come out wrong.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(packageId)
        parcel.writeDouble(newCodValue)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddCodChangeRequestBody> {
        override fun createFromParcel(parcel: Parcel): AddCodChangeRequestBody {
            return AddCodChangeRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<AddCodChangeRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
