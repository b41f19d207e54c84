/*
 * Holds a list of Package objects, filled by Gson from the JSON key "pkgs", together with a
 * totalRecordsNo count. When parcelled, it writes the list size, then each Package through
 * Package's own writeToParcel, then the count; CREATOR reads these back in that same order.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.Package

data class GetAdminPackagesResponse(@SerializedName("pkgs") val pkgs: ArrayList<Package>, val totalRecordsNo:Int):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix is needed because packages are written back to back with no separator.
        // For example, three packages give the Int 3, three Package records, and then
        // totalRecordsNo.
        parcel.writeInt(pkgs.size)
        pkgs.forEach { it.writeToParcel(parcel,flags) }
        parcel.writeInt(totalRecordsNo)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetAdminPackagesResponse> {
            override fun createFromParcel(parcel: Parcel): GetAdminPackagesResponse {
                val size = parcel.readInt()
                val pkgs : ArrayList<Package> = ArrayList(size)
                for (i in 0 until size) {
                    // This only works if Package.CREATOR consumes exactly the data that
                    // Package.writeToParcel wrote; otherwise the next package and totalRecordsNo
                    // would be misread.
                    val pkg =Package.CREATOR.createFromParcel(parcel)
                    pkgs.add(pkg)
                }
                // Read last because it was written after all the packages.
                val totalRecordsNo = parcel.readInt()
                return GetAdminPackagesResponse(pkgs,totalRecordsNo)
            }

            override fun newArray(size: Int): Array<GetAdminPackagesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
