/*
 * Holds an optional product list with three optional Int paging values and flattens them into a
 * Parcel. Each field is written as a presence flag, 1 or 0, followed by its value only when
 * present; the list's value is its size followed by each Product. The private constructor reads
 * the four fields back in the same order, so adding or reordering a field means changing both
 * sides.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Product

data class GetProductsResponse(
    val data: List<Product>?,
    val totalRecordsNo: Int?,
    val total: Int?,
    val page: Int?
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null)
    private constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else arrayListOf<Product>().apply {
                // For example, a list of two products appears as 1, 2, then both Product records,
                // while a null list is the single value 0.
                val dataSize = source.readInt()
                for (i in 0 until dataSize) {
                    add(Product.CREATOR.createFromParcel(source))
                }
            } ,
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt()
    )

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
            dest.writeInt(totalRecordsNo)
        }
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
        // page is written last, so the constructor's final flag-and-readInt pair fills it.
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetProductsResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductsResponse {
            return GetProductsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetProductsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
