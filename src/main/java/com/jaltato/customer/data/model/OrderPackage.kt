package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The package a fulfilment order was shipped in. Parcelled as its JSON text.
 */
data class OrderPackage(
    val id: Long? = null,
    val barcode: String? = null,
    val status: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<OrderPackage>(OrderPackage::class.java)
}
