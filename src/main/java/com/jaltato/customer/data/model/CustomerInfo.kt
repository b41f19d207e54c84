/*
 * Holds sender contact and address details that Gson maps from JSON and that are parcelled for
 * passing between Android components. The write and read sides mirror each other field by field,
 * putting a 0/1 flag before each nullable Long and before the nested Address.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomerInfo(
    val id:Long?= null,
    @SerializedName("addressId")
    val addressID:Long?= null,
    val senderName:String?= null,
    val businessSenderName:String?= null,
    val senderEmail:String?= null,
    val senderPhone:String?= null,
    val senderPhone2:String?= null,
    val originAddressLine1:String?= null,
    val originAddressLine2:String?= null,
    val address:Address? = null

):Parcelable{
    override fun describeContents(): Int {
         return 0
    }

    /**
     * The order of writes here is the layout that createFromParcel must read back in exactly the
     * same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (addressID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(addressID)
        }
        parcel.writeString(senderName)
        parcel.writeString(businessSenderName)
        parcel.writeString(senderEmail)
        parcel.writeString(senderPhone)
        parcel.writeString(senderPhone2)
        parcel.writeString(originAddressLine1)
        parcel.writeString(originAddressLine2)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested Address writes its own fields inline into this same parcel, right after
            // the flag.
            address.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomerInfo> {
        override fun createFromParcel(parcel: Parcel): CustomerInfo {
            return CustomerInfo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // Reads the nested Address from the current position only when the flag was
                    // nonzero, matching the write side.
                    Address.CREATOR.createFromParcel(parcel)
                } else null
            )
        }

        override fun newArray(size: Int): Array<CustomerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
