/*
 * Pairs a possibly null list of TrackNode entries with a Package and parcels both, writing the
 * list first with a presence flag and a size, then the package.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.TrackNode

data class TrackPackageResponse(
    val nodes: List<TrackNode>?,
    val pkg: Package,
): Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list; otherwise the size and the nodes follow
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { TrackNode.CREATOR.createFromParcel(parcel) },
        Package.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (nodes == null) {
            parcel.writeInt(0)
        } else {
            // The flag 1 keeps an empty list distinct from null: an empty list writes 1 then 0,
            // while null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(nodes.size)
            nodes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Written last because the constructor reads the package only after the list.
        pkg.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackPackageResponse> {
        override fun createFromParcel(parcel: Parcel): TrackPackageResponse {
            return TrackPackageResponse(parcel)
        }

        override fun newArray(size: Int): Array<TrackPackageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
