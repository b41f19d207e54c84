/*
 * Parcels a nullable payment type, document number and delivery date, then the doesPrint flag as
 * an int, and reads them back in that same order.
 */
package com.jaltato.customer.api.requests

import android.os.Parcel
import android.os.Parcelable

data class DeliverMassCodReportRequestBody(
    val paymentType: String?,
    val documentNumber: String?,
    val deliveryDate: String?,
    @Transient
    var doesPrint: Boolean = true
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeString(documentNumber)
        parcel.writeString(deliveryDate)
        // The field behind doesPrint is JVM-transient, so serializers that skip transient fields
        // leave it out, while the parcel still carries it. Any non-zero int reads back as true.
        parcel.writeInt(if (doesPrint) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliverMassCodReportRequestBody> {
        override fun createFromParcel(parcel: Parcel): DeliverMassCodReportRequestBody {
            return DeliverMassCodReportRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<DeliverMassCodReportRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
