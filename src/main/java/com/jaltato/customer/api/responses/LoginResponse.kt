/*
 * Holds a login result and parcels it. Nullable objects and the company id each get a 0/1 marker,
 * and the objects then delegate to their own model's writeToParcel and CREATOR. The two strings
 * rely on Parcel's own null handling, and the constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.User

data class LoginResponse(
    val device: Device?,
    var customer: Customer?,
    var user: User?,
    @SerializedName("companyId")
    val companyID: Long?,
    val email: String?,
    val authToken: String?
) : Parcelable {

    /**
     * readString gives back null where a null string was written, so email and authToken need no
     * presence markers of their own.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Device.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable object is preceded by a 0/1 presence marker
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }
        // customer and user are var properties, so they are copied into locals before the null
        // check to let Kotlin smart-cast them. device is a val and needs no copy.
        val customer = this.customer
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        val user = this.user
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (companyID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // companyID is a Long, so it is written with writeLong and read with readLong to keep
            // later fields aligned.
            parcel.writeLong(companyID)
        }
        parcel.writeString(email)
        parcel.writeString(authToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }


}
