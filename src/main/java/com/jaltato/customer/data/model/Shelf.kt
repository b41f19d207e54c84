package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A shelf of a hub; the dropdown row shows its name. Parcelled as its JSON text.
 */
data class Shelf(
    val id: Long? = null,
    val name: String? = null,
    val hubId: Long? = null
) : DropdownItem(), Parcelable {

    override fun toString(): String {
        return name ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<Shelf>(Shelf::class.java)
}
