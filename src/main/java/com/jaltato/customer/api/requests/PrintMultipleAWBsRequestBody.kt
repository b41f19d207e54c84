/*
 * Holds a list of AWB ids, any of which may be null, and writes it to an Android Parcel as a
 * count, then one flagged entry per id.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class PrintMultipleAWBsRequestBody(
    val ids: List<Long?>
): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Long?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each entry starts with a presence flag. A 0 means null with no Long after it,
                // and any other value means a Long comes next.
                val hasLong = parcel.readInt()
                if (hasLong == 0) {
                    add(null)
                } else {
                    add(parcel.readLong())
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ids.size)
        for (id in ids) {
            // For ids [5, null] the parcel holds 2, 1, 5, 0. The flag lets the reader restore null
            // without reserving a Long value for it.
            parcel.writeInt(if (id != null) 1 else 0)
            id?.let { parcel.writeLong(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintMultipleAWBsRequestBody> {
        override fun createFromParcel(parcel: Parcel): PrintMultipleAWBsRequestBody {
            return PrintMultipleAWBsRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<PrintMultipleAWBsRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
