/*
 * Holds a list of users plus a total record count and parcels them as a size prefix, then each
 * user in turn, then the total.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.User

data class GetUsersResponse (
    val users: List<User>,
    val totalRecordsNo: Int
) : Parcelable {
    /**
     * The size is read first so that List calls User.CREATOR exactly that many times before
     * totalRecordsNo is read; two users arrive as 2, user, user, total.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { User.CREATOR.createFromParcel(parcel) },
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(users.size)
        for (user in users) {
            user.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalRecordsNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetUsersResponse> {
        override fun createFromParcel(parcel: Parcel): GetUsersResponse {
            return GetUsersResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetUsersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
