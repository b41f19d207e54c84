/*
 * COD report package row that crosses Android components as a single Gson JSON string. The CREATOR
 * companion rebuilds it, including its nested destination Address.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One package row of a COD report. Parcelled as its JSON text.
 */
data class ReportPackage(
    val id: Long? = null,
    val barcode: String? = null,
    val invoiceNumber: String? = null,
    val receiverName: String? = null,
    val receiverPhone: String? = null,
    val destinationAddress: Address? = null,
    val cod: Double? = null,
    val cost: Double? = null,
    val status: String? = null,
    val createdDate: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested Address is written inside this JSON, not by its own writeToParcel.
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<ReportPackage>(ReportPackage::class.java)
}
