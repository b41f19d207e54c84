/*
 * Holds one tracking step and flattens it to and from an Android Parcel. writeToParcel and the
 * Parcel constructor must keep the same field order, with the nullable Boolean stored as a
 * presence flag followed by its value.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class TrackNode(
    val name:String?,
    val arabicName:String?,
    val deliveryDate:String?,
    val isArrived: Boolean?,
    val type:String?,
    val userName:String?) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
      parcel.readString(),
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(arabicName)
    parcel.writeString(deliveryDate)
    // A presence flag precedes the value; a null value writes only the flag.
    if (isArrived == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isArrived) 1 else 0)
    }
    parcel.writeString(type)
    parcel.writeString(userName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TrackNode> {
    override fun createFromParcel(parcel: Parcel): TrackNode {
      return TrackNode(parcel)
    }

    override fun newArray(size: Int): Array<TrackNode?> {
      return arrayOfNulls(size)
    }
  }
}
