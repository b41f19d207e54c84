/*
 * Holds a list of hubs plus a total record count, and parcels them. The hubs list uses the flag,
 * size and items layout, while totalRecordsNo is written as a bare int. createFromParcel therefore
 * reads the count directly after the last hub.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Hub

data class GetHubsResponse(
    val hubs:List<Hub>? = null,
    val totalRecordsNo:Int,
):Parcelable
{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hubs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hubs.size)
            hubs.forEach { it.writeToParcel(parcel, flags) }
        }
        // totalRecordsNo is a non-null Int, so it needs no presence flag.
        parcel.writeInt(totalRecordsNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetHubsResponse> {
        override fun createFromParcel(parcel: Parcel): GetHubsResponse {
            // The list is stored as a presence flag, then its size and its items
            val hubs = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Hub>(size)
                for (i in 0 until size) {
                    // Each Hub is rebuilt through Hub.CREATOR, which must read exactly what
                    // Hub.writeToParcel wrote.
                    list.add(Hub.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return GetHubsResponse(
                hubs,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GetHubsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
