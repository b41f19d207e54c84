/*
 * Holds one customer promotion and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order, so both must change together. Nullable
 * numbers and booleans travel as a presence flag followed by the value, while strings are written
 * directly, null included.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

class CustomersPromo(
        var createdDate: String? = null,
        var id: Int? = null,
        var companyId: Int? = null,
        var name: String? = null,
        var cost: Double? = null,
        var maximumNumberOfPackages: Int? = null,
        var validFrom: String? = null,
        var validTo: String? = null,
        var isAdditionalFeesIncludedInCost: Boolean? = null,
        var isBasedOnPercentage: Boolean? = null,
        var percentageValue: Double? = null,
        var isActive: Boolean? = null
) : Parcelable {
    /**
     * Reads fields in the same sequence writeToParcel wrote them. Each readInt() == 0 consumes the
     * presence flag, and when the flag is 1 the next read takes the value: flag 1 then 250.0 gives
     * cost 250.0, while flag 0 leaves cost null without a value read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdDate)
        // A null id writes only the flag 0, so the constructor skips the value read; id 5 writes 1
        // then 5.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companyId!!)
        }
        parcel.writeString(name)
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cost!!)
        }
        if (maximumNumberOfPackages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maximumNumberOfPackages!!)
        }
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        // Booleans go out as ints after the flag, with true as 1 and false as 0, and the
        // constructor turns any nonzero int back into true.
        if (isAdditionalFeesIncludedInCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdditionalFeesIncludedInCost!!) 1 else 0)
        }
        if (isBasedOnPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBasedOnPercentage!!) 1 else 0)
        }
        if (percentageValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(percentageValue!!)

        }
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel readers use this to rebuild a promo, and newArray gives a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<CustomersPromo> {
        override fun createFromParcel(parcel: Parcel): CustomersPromo {
            return CustomersPromo(parcel)
        }

        override fun newArray(size: Int): Array<CustomersPromo?> {
            return arrayOfNulls(size)
        }
    }
}
