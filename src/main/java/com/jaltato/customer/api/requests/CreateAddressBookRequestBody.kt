/*
 * Carries a new address-book entry and parcels it so Android components can pass it along.
 * writeToParcel writes the nested Address first and then the five strings in declaration order.
 * The Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must change together.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Address

data class CreateAddressBookRequestBody(
    val address: Address,
    val fullName: String,
    val type: String,
    val phone1: String,
    val businessName: String?,
    val email: String?
) : Parcelable {
    /**
     * Required strings are unwrapped with !!, so a parcel holding null in one of those slots
     * throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        Address.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        address.writeToParcel(parcel, flags)
        parcel.writeString(fullName)
        parcel.writeString(type)
        parcel.writeString(phone1)
        parcel.writeString(businessName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateAddressBookRequestBody> {
        override fun createFromParcel(parcel: Parcel): CreateAddressBookRequestBody {
            return CreateAddressBookRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<CreateAddressBookRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
