/*
 * Wraps a list of Long ids and moves it through an Android Parcel as a count followed by each
 * value in order.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class IdsListRequestBody(
    val ids: List<Long>
): Parcelable {
    /**
     * Reads the layout that writeToParcel writes: an Int count, then that many Longs. An empty
     * list is just a count of 0.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Long>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readLong())
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ids.size)
        for (id in ids) {
            parcel.writeLong(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract looks up CREATOR to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<IdsListRequestBody> {
        override fun createFromParcel(parcel: Parcel): IdsListRequestBody {
            return IdsListRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<IdsListRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
