/*
 * Key/value option for dropdowns that can be passed through a Parcel; the selection flag is
 * written into parcels even though the field is marked transient for other serializers.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class Lookup(
    val key: String,
    val value: String,
    @Transient var isSelected: Boolean = false
) : DropdownItem(), Parcelable {


    override fun toString(): String {
        return value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        // Selection is stored as 1 or 0, and createFromParcel must read these three fields in this
        // same order.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lookup> = object : Parcelable.Creator<Lookup> {
            override fun createFromParcel(parcel: Parcel): Lookup {
                // The non-null asserts throw if a null string was written for key or value.
                return Lookup(
                    key = parcel.readString()!!,
                    value = parcel.readString()!!,
                    isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Lookup?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Null input yields null; otherwise the text becomes the value with an empty key.
         */
        fun fromNullableString(value: String?): Lookup? {
            return value?.let {
                Lookup("", it)
            }
        }

    }
}
