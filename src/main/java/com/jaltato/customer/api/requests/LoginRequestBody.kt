/*
 * Bundles login credentials, a Device, the client type and a company id, and lets them travel as
 * JSON and through an Android Parcel.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.Device

/**
 * Gson's SerializedName makes companyID appear in JSON under the key companyId.
 */
data class LoginRequestBody(
    val email: String,
    val password: String,
    val device: Device,
    val clientType: String,
    @SerializedName("companyId")
    val companyID: Long
): Parcelable {
    /**
     * Fields are read in the same order that writeToParcel writes them. The Device is read inline
     * through its own CREATOR, and each !! throws if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Device.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        // Writes the Device inline rather than as a nested Parcelable, which matches the CREATOR
        // call in the parcel constructor.
        device.writeToParcel(parcel, flags)
        parcel.writeString(clientType)
        parcel.writeLong(companyID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRequestBody> {
        override fun createFromParcel(parcel: Parcel): LoginRequestBody {
            return LoginRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<LoginRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
