/*
 * Carries an ad attachment's optional id and url across Android components as a Parcelable,
 * writing and reading them in the same order.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class AdsAttachment(
    var id: Long? = null,
    var url: String? = null
) : Parcelable {
    /**
     * Reads the presence flag first, and a flag of 0 gives a null id so that the next value is
     * taken as the url.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is written only when present, after a presence flag
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsAttachment> {
        override fun createFromParcel(parcel: Parcel): AdsAttachment {
            return AdsAttachment(parcel)
        }

        override fun newArray(size: Int): Array<AdsAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
