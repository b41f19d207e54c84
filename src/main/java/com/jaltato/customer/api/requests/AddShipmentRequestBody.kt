/*
 * Bundles a package with optional origin and destination addresses and makes the bundle
 * Parcelable. writeToParcel writes the package, then for each address an int flag, followed by the
 * address only when the flag is 1. The parcel constructor reads everything back in the same order
 * through the Package and Address creators, and CREATOR delegates to that constructor.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Address

data class AddShipmentRequestBody(
        val pkg: com.jaltato.customer.data.model.Package,
        val originAddress: Address?,
        val destinationAddress: Address?
) : Parcelable {

    // Each nullable address is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            com.jaltato.customer.data.model.Package.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The package gets no presence flag, so it must come first and is always read back.
        pkg.writeToParcel(parcel, flags)
        if (originAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originAddress.writeToParcel(parcel, flags)
        }
        if (destinationAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destinationAddress.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddShipmentRequestBody> {
        override fun createFromParcel(parcel: Parcel): AddShipmentRequestBody {
            return AddShipmentRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<AddShipmentRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
