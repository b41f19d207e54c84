/*
 * Holds one parcel type with its weight, dimensions, size and selection flag, and passes it
 * between Android components as a Parcelable. writeToParcel puts the fields into a Parcel in a
 * fixed order, and the secondary constructor, reached through CREATOR, reads them back in that
 * same order, so the two must always change together.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParcelType(
    val type: String,
    val arabicType: String,
    val weight: Double,
    val length: Double,
    val width: Double,
    val height: Double,
    val size: String,
    val dimensionsAvg: Double,
    val createdDate: String,
    val id: Long,
    var isSelected: Boolean = false,
    @SerializedName("companyId")
    val companyID: Long,
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; the string reads use !! so
     * a null string throws an exception instead of reaching a non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(arabicType)
        parcel.writeDouble(weight)
        parcel.writeDouble(length)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
        parcel.writeString(size)
        parcel.writeDouble(dimensionsAvg)
        parcel.writeString(createdDate)
        parcel.writeLong(id)
        // The Boolean is stored as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeLong(companyID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelType> {
        override fun createFromParcel(parcel: Parcel): ParcelType {
            return ParcelType(parcel)
        }

        override fun newArray(size: Int): Array<ParcelType?> {
            return arrayOfNulls(size)
        }
    }

}
