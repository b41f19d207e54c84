/*
 * Holds one page of fulfillment sorted items together with its record counts, and flattens it to
 * and from an Android Parcel. writeToParcel writes each nullable field as an int flag, 0 for null
 * and 1 for present, and the value follows only when present. createFromParcel reads the fields
 * back in the same order: list, totalRecordsNo, total, page. The two methods must stay in step,
 * because a field added or reordered on one side shifts every later read.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.FulfillmentSortedItem

data class GetFulfillmentSortedItemsResponse(
    val data:List<FulfillmentSortedItem>?,
    val totalRecordsNo:Int?,
    val total:Int?,
    val page:Int?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // Each item writes its own fields, so FulfillmentSortedItem.CREATOR must consume
            // exactly what this call wrote.
            data.forEach { it.writeToParcel(parcel, flags) }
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

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
     * when rebuilding this class.
     */
    companion object CREATOR : Parcelable.Creator<GetFulfillmentSortedItemsResponse> {
        override fun createFromParcel(parcel: Parcel): GetFulfillmentSortedItemsResponse {
            // The list is stored as a presence flag, then its size and its items
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel is used as the initial capacity, so the list does
                // not have to grow while items are added.
                val list = ArrayList<FulfillmentSortedItem>(size)
                for (i in 0 until size) {
                    list.add(FulfillmentSortedItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Kotlin evaluates constructor arguments left to right, so each flag is read just
            // before its own value. For example, a null total was written as a single 0, and
            // reading that 0 yields null without consuming a value.
            return GetFulfillmentSortedItemsResponse(
                data,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<GetFulfillmentSortedItemsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
