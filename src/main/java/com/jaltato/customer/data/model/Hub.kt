/*
 * Hub carries a hub's details and its nested Address between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must read and write the same fields in the same order.
 * Nullable numbers and booleans get an int presence flag before their value. Strings are written
 * directly, because writeString accepts null. The nested Address is written by its own
 * writeToParcel and read back through Address.CREATOR. The CREATOR companion is what Android calls
 * to rebuild a Hub.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class Hub(
        var name: String? = null,
        val addressId: Long? = null,
        val phone: String? = null,
        val barcode: String? = null,
        val barcodeImage: String? = null,
        val contactPerson: String? = null,
        val type: String? = null,
        val createdBy: Long? = null,
        var address: Address? = null,
        val city: String? = null,
        val packagesNumber: Long? = null,
        val codCustody: Double? = null,
        val isWarehouse: Boolean? = null,
        val createdDate: String? = null,
        var id: Long? = null,
        val companyId: Long? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong()) {
    }

    /**
     * Writes fields in constructor-argument order; a new field must go at the same position here
     * and in the Parcel constructor, or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (addressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(addressId)
        }
        parcel.writeString(phone)
        parcel.writeString(barcode)
        parcel.writeString(barcodeImage)
        parcel.writeString(contactPerson)
        parcel.writeString(type)
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdBy)
        }
        // Copied to a local val because the var property cannot be smart-cast to non-null; the
        // local lets address.writeToParcel be called without a null check.
        val address = this.address
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Address writes its own fields inline here, so the Parcel constructor must call
            // Address.CREATOR right after reading the flag 1.
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(city)
        if (packagesNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(packagesNumber)
        }
        if (codCustody == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(codCustody)
        }
        // A nullable Boolean takes two ints: null writes 0; true writes 1, 1; false writes 1, 0.
        // This keeps three distinct states.
        if (isWarehouse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWarehouse) 1 else 0)
        }
        parcel.writeString(createdDate)
        // Same local-copy reason as address, since id is a var.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(companyId)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild Hub instances and arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<Hub> {
        override fun createFromParcel(parcel: Parcel): Hub {
            return Hub(parcel)
        }

        override fun newArray(size: Int): Array<Hub?> {
            return arrayOfNulls(size)
        }
    }

}
