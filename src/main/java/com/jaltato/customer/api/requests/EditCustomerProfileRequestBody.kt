/*
 * Carries profile edits and parcels them for Android components. A 0/1 presence marker comes
 * before the nullable Address, and the boolean setting is written as an int; the Parcel
 * constructor reads both back in the same order. The three-argument constructor leaves fullName
 * and address null.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Address

data class EditCustomerProfileRequestBody(
    val fullName: String? = null,
    val phone: String,
    val businessName: String?,
    val address: Address? = null,

    val isShowSenderAddressInPackageReport: Boolean
) : Parcelable {
    /**
     * businessName comes before phone here, the reverse of the primary constructor, so callers
     * passing strings by position must follow this order.
     */
    constructor(
        businessName: String?,
        phone: String,
        isShowSenderAddressInPackageReport: Boolean,
    ) : this(null, phone, businessName, null, isShowSenderAddressInPackageReport)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(phone)
        parcel.writeString(businessName)
        // Writing 0 with no Address data after it lets the reader return null and go straight to
        // the final int.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isShowSenderAddressInPackageReport) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditCustomerProfileRequestBody> {
        override fun createFromParcel(parcel: Parcel): EditCustomerProfileRequestBody {
            return EditCustomerProfileRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<EditCustomerProfileRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
