/*
 * Carries one page of COD report packages with the record count and the COD and cost sums, and
 * moves it through an Android Parcel. The CREATOR must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.ReportPackage

data class GetCODReportsResponse(
    @SerializedName("codpackages")
    val reportPackages: ArrayList<ReportPackage>,
    val totalRecordsNo: Int,
    val codSum: Double,
    val costSum: Double
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many packages to read back before the
        // scalar fields.
        parcel.writeInt(reportPackages.size)
        reportPackages.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalRecordsNo)
        parcel.writeDouble(codSum)
        parcel.writeDouble(costSum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetCODReportsResponse> {
        override fun createFromParcel(parcel: Parcel): GetCODReportsResponse {
            val size = parcel.readInt()
            val reportPackages = ArrayList<ReportPackage>(size).apply {
                for (i in 0 until size) {
                    add(ReportPackage.CREATOR.createFromParcel(parcel))
                }
            }
            // Kotlin evaluates these arguments left to right, so the reads match the int, double,
            // double write order.
            return GetCODReportsResponse(
                reportPackages,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GetCODReportsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
