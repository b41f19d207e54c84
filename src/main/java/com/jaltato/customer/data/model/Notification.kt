package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A push notification kept by the server for the user: its text, the package it is about and
 * whether it was read. Parcelled as its JSON text.
 */
data class Notification(
    val id: Long? = null,
    val title: String? = null,
    val body: String? = null,
    val packageId: Long? = null,
    val barcode: String? = null,
    val isRead: Boolean? = null,
    val createdDate: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<Notification>(Notification::class.java)
}
