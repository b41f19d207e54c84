/*
 * Holds one page of customer promos with its paging counts and flattens it to and from an Android
 * Parcel. writeToParcel writes each nullable field as a presence int followed by its value, and
 * writes the list as a count followed by each promo's own parcel form. CREATOR.createFromParcel
 * reads the same ints back in the same order. Any change to field order or encoding must therefore
 * be made in both methods together.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.CustomersPromo

data class GetCustomerPromoResponse(
    val data: List<CustomersPromo>? = null,
    val total: Int? = null,
    val totalRecordsNo: Int? = null,
    val page: Int? = null
) : Parcelable {

    // Every nullable field is written after a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many promos to rebuild; a
            // list of 3 writes 1, 3, then three promo records.
            parcel.writeInt(data.size)
            for (promo in data) {
                promo.writeToParcel(parcel, flags)
            }
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        if (totalRecordsNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalRecordsNo)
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

    companion object CREATOR : Parcelable.Creator<GetCustomerPromoResponse> {
        override fun createFromParcel(parcel: Parcel): GetCustomerPromoResponse {
            // Reads mirror the write order exactly: the list flag and list first, then total,
            // totalRecordsNo and page, each as flag then value.
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CustomersPromo>(size)
                var i = 0
                // The loop stops when i reaches size, so a count of 0 yields an empty list rather
                // than null.
                while (i != size) {
                    list.add(CustomersPromo.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            val total = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalRecordsNo = if (parcel.readInt() == 0) null else parcel.readInt()
            val page = if (parcel.readInt() == 0) null else parcel.readInt()
            return GetCustomerPromoResponse(data, total, totalRecordsNo, page)
        }

        override fun newArray(size: Int): Array<GetCustomerPromoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
