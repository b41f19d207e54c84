/*
 * Holds a message tied to a package and a driver, with its note, author, driver name and creation
 * date. Gson fills it from JSON, and it travels between Android components as a Parcelable.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FailureResolveMessage(
        @SerializedName("packageId")
        val packageID: Long,
        @SerializedName("driverId")
        val driverID: Long,
        val note: String,
        val author: String,
        val driverName: String,
        val createdDate: String,
        val id: Long
) : Parcelable {
    /**
     * Reads in writeToParcel's order. Each readString()!! throws a NullPointerException if the
     * parcel holds a null string, because every field here is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(packageID)
        parcel.writeLong(driverID)
        parcel.writeString(note)
        parcel.writeString(author)
        parcel.writeString(driverName)
        parcel.writeString(createdDate)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FailureResolveMessage> {
        override fun createFromParcel(parcel: Parcel): FailureResolveMessage {
            return FailureResolveMessage(parcel)
        }

        override fun newArray(size: Int): Array<FailureResolveMessage?> {
            return arrayOfNulls(size)
        }
    }
}
