/*
 * Groups eighteen PackageStatus cards into one Parcelable value. Each card flattens itself into
 * the shared parcel in turn, and the Parcel constructor reads them back in exactly the same
 * sequence, so the field order in writeToParcel and in the constructor must stay aligned. No
 * length or null markers are written, so every card must be non-null and each card's own read must
 * consume exactly what its write produced.
 */
package com.jaltato.customer.api.responses

import android.os.Parcel
import android.os.Parcelable

data class StatusCards(
    val inProgress: PackageStatus,
    val cancelled: PackageStatus,
    val delivered: PackageStatus,
    val returned: PackageStatus,
    val swapped: PackageStatus,
    val brought: PackageStatus,
    val partiallyDelivered: PackageStatus,
    val deliveredBefore: PackageStatus,
    val pending: PackageStatus,
    val completed: PackageStatus,
    val allPackages: PackageStatus,
    val beingProcessed: PackageStatus,
    val failed: PackageStatus,
    val postponed: PackageStatus,
    val inCar: PackageStatus,
    val outForDelivery: PackageStatus,
    val deliveredOnTime: PackageStatus,
    val delayed: PackageStatus
): Parcelable {
    /**
     * Arguments are evaluated left to right, so the first createFromParcel call fills inProgress,
     * the second fills cancelled, and so on down to delayed; adding or reordering a field here
     * without the same change in writeToParcel shifts every later card.
     */
    constructor(parcel: Parcel) : this(
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
        PackageStatus.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Cards are written inline one after another in declaration order, with no separator
        // between them.
        inProgress.writeToParcel(parcel, flags)
        cancelled.writeToParcel(parcel, flags)
        delivered.writeToParcel(parcel, flags)
        returned.writeToParcel(parcel, flags)
        swapped.writeToParcel(parcel, flags)
        brought.writeToParcel(parcel, flags)
        partiallyDelivered.writeToParcel(parcel, flags)
        deliveredBefore.writeToParcel(parcel, flags)
        pending.writeToParcel(parcel, flags)
        completed.writeToParcel(parcel, flags)
        allPackages.writeToParcel(parcel, flags)
        beingProcessed.writeToParcel(parcel, flags)
        failed.writeToParcel(parcel, flags)
        postponed.writeToParcel(parcel, flags)
        inCar.writeToParcel(parcel, flags)
        outForDelivery.writeToParcel(parcel, flags)
        deliveredOnTime.writeToParcel(parcel, flags)
        delayed.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the class's CREATOR field when
     * rebuilding StatusCards.
     */
    companion object CREATOR : Parcelable.Creator<StatusCards> {
        override fun createFromParcel(parcel: Parcel): StatusCards {
            return StatusCards(parcel)
        }

        override fun newArray(size: Int): Array<StatusCards?> {
            return arrayOfNulls(size)
        }
    }
}
