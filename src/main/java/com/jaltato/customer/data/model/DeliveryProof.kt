/*
 * Carries a path and the name of whoever added it as a Parcelable data class that is written and
 * read as two strings.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryProof(
        var path: String? = null,
        var addedBy: String? = null
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, so a null path or addedBy
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(addedBy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryProof> {
        override fun createFromParcel(parcel: Parcel): DeliveryProof {
            return DeliveryProof(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryProof?> {
            return arrayOfNulls(size)
        }
    }
}
