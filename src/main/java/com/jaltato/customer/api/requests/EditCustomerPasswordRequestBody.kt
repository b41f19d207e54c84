/*
 * Holds the old and new password and parcels them as two strings, old first, which is the order
 * the Parcel constructor reads them.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class EditCustomerPasswordRequestBody(
    val oldPassword: String,
    val newPassword: String
) : Parcelable {
    /**
     * Both values are unwrapped with !!, so a parcel carrying a null string in either slot throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPassword)
        parcel.writeString(newPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditCustomerPasswordRequestBody> {
        override fun createFromParcel(parcel: Parcel): EditCustomerPasswordRequestBody {
            return EditCustomerPasswordRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<EditCustomerPasswordRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
