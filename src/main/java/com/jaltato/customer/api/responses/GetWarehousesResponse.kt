/*
 * Parcels a paged warehouse response in which all four fields are nullable. writeToParcel and the
 * Parcel constructor walk hubs, totalRecordsNo, total and page in the same order, because each
 * read consumes exactly the ints its matching write produced.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Hub

data class GetWarehousesResponse (
    val hubs: List<Hub>?,
    val totalRecordsNo: Int?,
    val total: Int?,
    val page: Int?
) : Parcelable {
    /**
     * A nonzero hubs marker is followed by the list size and then one Hub per element. For
     * example, hubs null, page 3 and the other counts null arrive as 0, 0, 0, 1, 3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Hub.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is preceded by a 0/1 presence marker
        if (hubs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the presence marker, so an empty list is written as 1, 0 and comes
            // back as an empty list rather than null.
            parcel.writeInt(hubs.size)
            for (hub in hubs) {
                hub.writeToParcel(parcel, flags)
            }
        }
        if (totalRecordsNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalRecordsNo)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetWarehousesResponse> {
        override fun createFromParcel(parcel: Parcel): GetWarehousesResponse {
            return GetWarehousesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetWarehousesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
