/*
 * Carries a nullable unread-notification count across an Android Parcel, writing a presence marker
 * before the value and reading the same ints back in that order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class GetUnreadNotificationsCountResponse (
    val notificationsNumber: Int?
) : Parcelable {
    /**
     * Reads the marker first, and only a nonzero marker consumes a second int, so a count of 5
     * travels as 1 then 5 and null travels as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether a value follows
        if (notificationsNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationsNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetUnreadNotificationsCountResponse> {
        override fun createFromParcel(parcel: Parcel): GetUnreadNotificationsCountResponse {
            return GetUnreadNotificationsCountResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetUnreadNotificationsCountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
