package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The phone a login comes from: its stored UUID, the platform ("ANDROID") and the push token
 * set once the messaging service hands one out. Parcelled as its JSON text.
 */
data class Device(
    val uuid: String? = null,
    val deviceType: String? = null,
    val device_version_code: Boolean? = null,
    var notificationToken: String? = null,
    val id: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toParcelJson())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : JsonParcelCreator<Device>(Device::class.java)
}
