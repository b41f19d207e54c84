/*
 * Holds a page of packages, which Gson fills from the "data" key, and lets it pass between Android
 * components as a Parcel. writeToParcel writes the list size, then each package, then
 * totalRecordsNo, and the private constructor reads them back in that same order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.Package

data class GetPackagesResponse(

    @SerializedName("data")
    val pkgs : ArrayList<Package>,
    val totalRecordsNo: Int

) : Parcelable {

    private constructor(parcel: Parcel) : this(
        arrayListOf<Package>().apply {
            // The count written first says how many Package records follow; a count of 0 gives an
            // empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Package.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(pkgs.size)
        pkgs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(totalRecordsNo)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPackagesResponse> {
        override fun createFromParcel(parcel: Parcel): GetPackagesResponse {
            return GetPackagesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetPackagesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
