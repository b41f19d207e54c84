/*
 * Describes one payment type by id and English and Arabic names, and passes it between Android
 * components as a Parcelable whose constructor reads back what writeToParcel wrote.
 */
package com.jaltato.customer.data.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentTypeModel(
    var id: Long? = null,
    var name: String? = null,
    var arabicName: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() ==0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 flag comes before the id so a null id survives the trip; for example, id 5 is
        // written as 1 then 5, and null is written as 0 alone.
        if (id == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(arabicName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTypeModel> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeModel {
            return PaymentTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
