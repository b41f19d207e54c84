/*
 * Wraps an optional list of pricing lists with an optional record total and page number, and makes
 * them Parcelable. writeToParcel and the private constructor share one layout: a flag, size and
 * items for data, then a flag and Long for totalRecordsNo, then a flag and Long for page.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.PricingList

data class GetPricingListsResponse(

        val data: List<PricingList>? = null,
        val totalRecordsNo: Long? = null,
        val page: Long? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null)
    private constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else arrayListOf<PricingList>().apply {

                // Reached only when the flag is non-zero; the size then says how many PricingList
                // entries to read.
                val dataSize = source.readInt()
                for (i in 0 until dataSize) {
                    add(PricingList.CREATOR.createFromParcel(source))
                }
            } ,
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong()
    )

    /**
     * 0 means the contents include no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (totalRecordsNo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // totalRecordsNo is smart-cast to Long here because it is a val and the null check
            // just above covers it.
            dest.writeLong(totalRecordsNo)
        }
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(page)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetPricingListsResponse> {
        override fun createFromParcel(parcel: Parcel): GetPricingListsResponse {
            return GetPricingListsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetPricingListsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
