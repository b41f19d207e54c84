package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One piece of a multi-piece package, with its own invoice number and dimensions. Parcelled as its
 * JSON text.
 */
data class SubPackage(
    var id: Long? = null,
    var invoiceNumber: String? = null,
    var weight: Double? = null,
    var packageId: Long? = null,
    var width: Int? = null,
    var length: Int? = null,
    var height: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<SubPackage>(SubPackage::class.java)
}
