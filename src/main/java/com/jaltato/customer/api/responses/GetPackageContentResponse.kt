/*
 * Wraps a list of possibly null PackageContent entries, which Gson maps from the JSON key "data",
 * and parcels it. The list itself is non-null and carries no presence flag, so the size is written
 * first. Each entry then gets its own 0/1 flag, and createFromParcel mirrors that layout entry by
 * entry.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jaltato.customer.data.model.PackageContent
import kotlinx.parcelize.parcelableCreator

data class GetPackageContentResponse(
    @SerializedName("data")
    val data : ArrayList<PackageContent?>
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (dataItem in data){
            if (dataItem == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                // The entry is written inline right after its flag.
                dataItem.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPackageContentResponse> {
        override fun createFromParcel(parcel: Parcel): GetPackageContentResponse {
            val size = parcel.readInt()
            val tmpData = ArrayList<PackageContent?>(size)
            for (i in 0 until size){
                val exist = parcel.readInt()
                // A 0 flag adds null so that positions are kept. For example, [a, null, b] is
                // written as 3, 1, a, 0, 1, b and comes back with null at index 1.
                if (exist == 0){
                    tmpData.add(null)
                }else{
                    // parcelableCreator from kotlinx.parcelize supplies PackageContent's creator,
                    // which must consume exactly what dataItem.writeToParcel wrote.
                    tmpData.add(parcelableCreator<PackageContent>().createFromParcel(parcel))
                }
            }
            return GetPackageContentResponse(tmpData)
        }

        override fun newArray(size: Int): Array<GetPackageContentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
