/*
 * Parcels a list of villages with a Long record count, using the same size-prefixed layout as the
 * other list responses here.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Village
import kotlinx.parcelize.parcelableCreator

data class GetVillagesResponse (
    val data: List<Village>,
    val totalRecordsNo: Long
) : Parcelable {
    /**
     * Villages are rebuilt through the creator that parcelableCreator finds for Village, so
     * Village must expose one. The count is read as a Long to match the writeLong below, since an
     * int read would misalign the data.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { parcelableCreator<Village>().createFromParcel(parcel) },
        parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (village in data) {
            village.writeToParcel(parcel, flags)
        }
        parcel.writeLong(totalRecordsNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetVillagesResponse> {
        override fun createFromParcel(parcel: Parcel): GetVillagesResponse {
            return GetVillagesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetVillagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
