/*
 * Holds two sums and parcels them as two doubles, written and read in the same order; swapping the
 * order on one side only would silently exchange costSum and codSum.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class HeaderSum(
    val costSum: Double,
    val codSum: Double
) : Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(costSum)
        dest.writeDouble(codSum)
    }
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderSum> =
            object : Parcelable.Creator<HeaderSum> {

                override fun createFromParcel(source: Parcel): HeaderSum = HeaderSum(
                    source.readDouble(),
                    source.readDouble()
                )

                override fun newArray(size: Int): Array<HeaderSum?> = arrayOfNulls(size)

            }
    }
}
