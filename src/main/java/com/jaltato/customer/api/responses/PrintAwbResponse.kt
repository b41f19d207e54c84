/*
 * Carries a single non-null URL string and makes it Parcelable, writing and reading that one
 * string in the same position.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class PrintAwbResponse(val url: String) : Parcelable {
    /**
     * Throws if the parcel holds a null string here; writeToParcel always writes the non-null url.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintAwbResponse> {
        override fun createFromParcel(parcel: Parcel): PrintAwbResponse {
            return PrintAwbResponse(parcel)
        }

        override fun newArray(size: Int): Array<PrintAwbResponse?> {
            return arrayOfNulls(size)
        }
    }
}
