/*
 * Describes one pricing list by name, id and company id, passed between Android components as a
 * Parcelable; the constructor reads the fields in the same order writeToParcel writes them.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class PricingList(
    val name: String? = null,
    val id: Long? = null,
    val companyID: Long? = null
) : Parcelable {
    /**
     * Each nullable Long is read as a presence flag, where 0 means null, followed by the value
     * only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() ==0) null else parcel.readLong(),
        if (parcel.readInt() ==0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The id goes after name and before companyID, matching the order the constructor reads
        // them.
        if (id == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (companyID == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(companyID)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PricingList> {
        override fun createFromParcel(parcel: Parcel): PricingList {
            return PricingList(parcel)
        }

        override fun newArray(size: Int): Array<PricingList?> {
            return arrayOfNulls(size)
        }
    }
}
