/*
 * Carries a driver request's vehicle type id, notes and optional URL list, and flattens it into a
 * Parcel for passing between Android components. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, or every later value is misread.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class RequestDriverRequestBody(
    val vehicleTypeId: Long?,
    val notes: String?,
    val urls: List<String>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel has no nullable Long, so a 0 or 1 flag comes first: null writes just 0, while 5
        // writes 1 then 5, and the constructor reads the flag before deciding whether to read the
        // Long.
        if (vehicleTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(vehicleTypeId)
        }
        parcel.writeString(notes)
        parcel.writeStringList(urls)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestDriverRequestBody> {
        override fun createFromParcel(parcel: Parcel): RequestDriverRequestBody {
            return RequestDriverRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<RequestDriverRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
