/*
 * Holds sign-up form data, including a nested Address, and makes it Parcelable. writeToParcel and
 * the Parcel constructor mirror each other field by field, so adding or reordering a property
 * means changing both in step.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

import com.jaltato.customer.data.model.Address

data class SignUpRequestBody(
    val firstName: String,
    val lastName: String,
    val businessName: String,
    val authorizedGovRegistrationNumber: String,
    val phone: String,
    val email: String,
    val password: String,
    val address: Address,
    val expectedMonthlyPackagesNumber: String?,
    val type: String,
    val categoryId: Int?
) : Parcelable {
    /**
     * Each required string uses !!, so a parcel holding null in one of those slots throws here
     * instead of building a half-filled object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Address.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(businessName)
        parcel.writeString(authorizedGovRegistrationNumber)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(password)
        // The address is written inline with no null marker, and the constructor reads it straight
        // back through Address.CREATOR at this same position.
        address.writeToParcel(parcel, flags)
        parcel.writeString(expectedMonthlyPackagesNumber)
        parcel.writeString(type)
        // Same presence-flag scheme as the reader's last argument: categoryId 7 writes 1 then 7,
        // and null writes only 0.
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignUpRequestBody> {
        override fun createFromParcel(parcel: Parcel): SignUpRequestBody {
            return SignUpRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<SignUpRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
