/*
 * Item holds one item's name, cash-on-delivery amount, quantity, view id and status. It can be
 * sent between Android components as a Parcelable. Gson maps itemName and itemCOD to the JSON keys
 * "name" and "cod"; the other properties keep their own names. The Parcel constructor reads the
 * fields in the order writeToParcel writes them. Each nullable number is preceded by a 0/1
 * presence flag.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Item (
    @SerializedName("name") var itemName: String? = null,
    @SerializedName("cod")var itemCOD: Double? = null,
    var itemQuantity: Int? = null,
    var viewId: Int? = null,
    var status: String? = null
) : Parcelable {
    /**
     * Reads in write order: name, then flag plus COD, flag plus quantity, flag plus view id, then
     * status.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else
            parcel.readDouble(),
        if (parcel.readInt() == 0) null else
            parcel.readInt(),
        if (parcel.readInt() == 0) null else
            parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        if (itemCOD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because the var cannot be smart-cast; the null check above already
            // passed. For example, a COD of 12.5 writes 1 then 12.5.
            itemCOD!!.let { parcel.writeDouble(itemCOD!!) }
        }
        if (itemQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A quantity of 3 writes 1 then 3; a null quantity writes only 0.
            itemQuantity!!.let { parcel.writeInt(itemQuantity!!) }
        }
        if (viewId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            viewId!!.let { parcel.writeInt(viewId!!) }
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }


}
