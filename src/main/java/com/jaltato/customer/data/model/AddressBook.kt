/*
 * Models a customer address-book entry that Gson fills from JSON and that passes between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order, because a Parcel carries no field names. The nested Address and the
 * nullable numbers are each preceded by an int flag. Only the flags and rating fields can change
 * after construction, and toString gives fullName as the entry's text.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the JSON keys customerId, addressId and companyId onto the ID-suffixed
 * properties, and the other properties use their own names as keys.
 */
data class AddressBook(
    @SerializedName("customerId")
    val customerID: Long,
    @SerializedName("addressId")
    val addressID: Long,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val email: String?,
    val phone1: String,
    val phone2: String?,
    val address: Address?,
    val type: String?,
    val businessName: String?,
    val fullName: String,
    val createdDate: String,
    val id: Long,
    @SerializedName("companyId")
    val companyID: Long,
    var isSelected: Boolean = false,
    var isDefault: Boolean = false,
    var blackListStatus: String? = null,
    var deliveredPkgsNum: Int? = null,
    var returnedPkgsNum: Int? = null,
    var starRatingScale: Double? = null,
    var starRatingScaleFromFive: Float? =null
) : DropdownItem(), Parcelable {

    /**
     * Builds an entry from display fields only. The ids are -1, companyID is 1, the name parts and
     * createdDate are empty, and the flags and rating fields keep their defaults.
     */
    constructor(
        fullName: String,
        businessName: String?,
        phone1: String,
        address: Address?
    ) :
            this(
                customerID = -1,
                addressID = -1,
                firstName = "",
                middleName = "",
                lastName = "",
                email = null,
                phone1 = phone1,
                phone2 = null,
                address = address,
                type = null,
                businessName = businessName,
                fullName = fullName,
                createdDate = "",
                id = -1,
                companyID = 1
            )

    /**
     * Reads values in the order writeToParcel writes them. A readString()!! throws if the Parcel
     * holds null for a non-null field, and the nested Address is read only after a non-zero flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readFloat() else null
    ) {
    }

    /**
     * Anything that turns the entry into text, such as a string template, shows only fullName.
     */
    override fun toString(): String {
        return fullName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(customerID)
        parcel.writeLong(addressID)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(phone1)
        parcel.writeString(phone2)
        // A flag of 1 tells the reader that the Address fields follow inline in the same Parcel.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeString(businessName)
        parcel.writeString(fullName)
        parcel.writeString(createdDate)
        parcel.writeLong(id)
        parcel.writeLong(companyID)
        // Booleans go out as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)

        parcel.writeString(blackListStatus)
        // Nullable values are written as a presence flag followed by the value only when present
        if (deliveredPkgsNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveredPkgsNum!!)
        }
        if (returnedPkgsNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(returnedPkgsNum!!)
        }
        if (starRatingScale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(starRatingScale!!)
        }
        if (starRatingScaleFromFive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(starRatingScaleFromFive!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressBook> {
        override fun createFromParcel(parcel: Parcel): AddressBook {
            return AddressBook(parcel)
        }

        override fun newArray(size: Int): Array<AddressBook?> {
            return arrayOfNulls(size)
        }
    }
}
