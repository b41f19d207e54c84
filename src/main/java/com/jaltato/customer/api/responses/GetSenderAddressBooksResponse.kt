/*
 * Parcels one page of sender address books with the total record count and the page number. The
 * list goes out as a size prefix followed by each AddressBook's own parcel form. createFromParcel
 * reads the size, then that many entries through AddressBook.CREATOR, then the two ints.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

import com.jaltato.customer.data.model.AddressBook

class GetSenderAddressBooksResponse
(
    val data: List<AddressBook>,
    val totalRecordsNo: Int,
    val page: Int
 

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalRecordsNo)
        parcel.writeInt(page)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetSenderAddressBooksResponse> {
        override fun createFromParcel(parcel: Parcel): GetSenderAddressBooksResponse {
            // The prefix tells the loop how many entries to consume before totalRecordsNo. An
            // empty list writes 0, and no entries are read.
            val dataSize = parcel.readInt()
            val data = ArrayList<AddressBook>(dataSize)
            for (i in 0 until dataSize) {
                data.add(AddressBook.CREATOR.createFromParcel(parcel))
            }
            val totalRecordsNo = parcel.readInt()
            val page = parcel.readInt()
            return GetSenderAddressBooksResponse(data, totalRecordsNo, page)
        }

        override fun newArray(size: Int): Array<GetSenderAddressBooksResponse?> {
            return arrayOfNulls(size)
        }
    }
}
