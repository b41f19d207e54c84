/*
 * Parcels a shelf list with its total record count and keeps a null list distinct from an empty
 * one. The list gets a presence flag, then a size and each Shelf's own parcel form, and these are
 * read back in the same order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.jaltato.customer.data.model.Shelf

data class GetShelvesResponse


    (
    val data: List<Shelf>? = null,
    val totalRecordsNo: Int

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes only 0, while an empty list writes 1 then 0, so an empty list comes back
        // empty rather than null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(totalRecordsNo)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetShelvesResponse> {
        override fun createFromParcel(parcel: Parcel): GetShelvesResponse {

            val dataSize: Int
            val data: List<Shelf>?
            if (parcel.readInt() == 0) {
                data = null
            } else {
                dataSize = parcel.readInt()
                data = ArrayList(dataSize)
                for (i in 0 until dataSize){
                    (data as ArrayList<Shelf>).add(Shelf.createFromParcel(parcel))
                }
            }
            // This is read after the list branch because it was written last.
            val totalRecordsNo = parcel.readInt()


            return GetShelvesResponse(
                data, totalRecordsNo
            )
        }

        override fun newArray(size: Int): Array<GetShelvesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
