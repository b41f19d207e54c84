/*
 * Carries the admin dashboard figures as 25 fields: 18 Int counts of packages and customers, and 7
 * Double amounts for cash-on-delivery totals, cost sum and delvieryRate. Implementing Parcelable
 * lets an instance travel in an Android Intent or Bundle: writeToParcel flattens the fields one
 * after another, and CREATOR.createFromParcel rebuilds the object by reading the same sequence
 * back. A Parcel holds no field names, so the write order, the read order and the constructor
 * parameter order must always match.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Parameter order is part of the parcel format, because createFromParcel passes its reads
 * positionally; inserting or reordering a parameter means changing both parcel methods at the same
 * position.
 */
data class GetAdminDashboardInfoResponse(val totalPackagesCount: Int,
                                         val deliveredCount: Int,
                                         val toDeliverPackagesCount: Int,
                                         val toDeliverPackagesCod: Double,
                                         val inHubPackagesCount: Int,
                                         val inHubPackagesCod: Double,
                                         val cancelledPackagesCount: Int,
                                         val deliveredPackagesCount: Int,
                                         val inCarPackagesCount: Int,
                                         val postponedPackagesCount: Int,
                                         val inCarReturnedPackagesCount: Int,
                                         val unCompletedPackagesCount: Int,
                                         val pendingPickupPackagesCount: Int,
                                         val broughtPackagesCount: Int,
                                         val totalPackagesCod: Double,
                                         val totalDriversCarriedCod: Double,
                                         val customersDueCod: Double,
                                         val packagesCostSum: Double,
                                         val customersCount: Int,
                                         val newCustomersCount: Int,
                                         val delvieryRate: Double,
                                         val swappedPackagesCount: Int,
                                         val completedPackagesCount: Int,
                                         val partiallyDeliveredPackagesCount: Int,
                                         val exportedToThirdPartyCount: Int) : Parcelable {

    // Writes 18 Ints and 7 Doubles in declaration order; flags is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalPackagesCount)
        parcel.writeInt(deliveredCount)
        parcel.writeInt(toDeliverPackagesCount)
        // The Int/Double pattern matters: a Double here must be read back with readDouble at the
        // same position, or every later field would be decoded from the wrong bytes.
        parcel.writeDouble(toDeliverPackagesCod)
        parcel.writeInt(inHubPackagesCount)
        parcel.writeDouble(inHubPackagesCod)
        parcel.writeInt(cancelledPackagesCount)
        parcel.writeInt(deliveredPackagesCount)
        parcel.writeInt(inCarPackagesCount)
        parcel.writeInt(postponedPackagesCount)
        parcel.writeInt(inCarReturnedPackagesCount)
        parcel.writeInt(unCompletedPackagesCount)
        parcel.writeInt(pendingPickupPackagesCount)
        parcel.writeInt(broughtPackagesCount)
        parcel.writeDouble(totalPackagesCod)
        parcel.writeDouble(totalDriversCarriedCod)
        parcel.writeDouble(customersDueCod)
        parcel.writeDouble(packagesCostSum)
        parcel.writeInt(customersCount)
        parcel.writeInt(newCustomersCount)
        // A Double sitting between Int fields; the matching read in createFromParcel is the 21st
        // argument.
        parcel.writeDouble(delvieryRate)
        parcel.writeInt(swappedPackagesCount)
        parcel.writeInt(completedPackagesCount)
        parcel.writeInt(partiallyDeliveredPackagesCount)
        parcel.writeInt(exportedToThirdPartyCount)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetAdminDashboardInfoResponse> {
            // The Doubles are the 4th, 6th, 15th to 18th and 21st arguments; every other argument
            // is readInt, mirroring writeToParcel.
            override fun createFromParcel(parcel: Parcel): GetAdminDashboardInfoResponse {
                // Fields are read in the same order writeToParcel writes them
                return GetAdminDashboardInfoResponse(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt())
            }

            // Used by the framework to build typed arrays; every slot stays null until it is
            // filled.
            override fun newArray(size: Int): Array<GetAdminDashboardInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
